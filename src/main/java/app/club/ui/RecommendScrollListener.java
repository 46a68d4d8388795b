/*
 * Keeps the club page indicator in step with the club list: when scrolling stops, it maps the
 * first visible item to a page by integer division by three and moves the indicator there.
 */
package app.club.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.league.view.ClubRoundLineIndicator;

import org.jetbrains.annotations.NotNull;

public final class RecommendScrollListener extends RecyclerView.OnScrollListener {
    public final SquareFragment owner;

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the indicator moves once per finished
        // scroll, not while the list is being dragged or is settling.
        if (newState == 0) {
            Integer index = null;
            LinearLayoutManager layoutManager = this.owner.clubLayoutManager;
            // Integer division groups items in threes; for example, a first visible item of 7
            // gives page 2, and items 0 to 2 give page 0.
            if (layoutManager != null) {
                // one indicator step per three items
                index = Integer.valueOf(layoutManager.findFirstVisibleItemPosition() / 3);
            }

            ClubRoundLineIndicator indicator = this.owner.clubIndicator;
            if (indicator != null) {
                indicator.setPosition(index);
            }
        }
    }

    public RecommendScrollListener(SquareFragment owner, BaseResponse response) {
        this.owner = owner;
    }
}
