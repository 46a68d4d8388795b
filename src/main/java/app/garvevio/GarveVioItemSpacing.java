/*
 * Gives only the last row of the fragment's list an extra bottom offset of 100 dp. The offset is
 * converted to pixels using the fragment's activity.
 */
package app.garvevio;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.ActivityUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 为列表最后一项添加底部间距
 */
public final class GarveVioItemSpacing extends RecyclerView.ItemDecoration {

    public final GarveVioFragment adapter;

    public GarveVioItemSpacing(GarveVioFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view,
                               @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // No offset is added until the fragment's adapter exists. After that, the last position is
        // getItemCount() - 1; for example, 20 items give position 19.
        if (adapter.adapter != null) {
            if (position == adapter.adapter.getItemCount() - 1) {
                outRect.bottom = ActivityUtils.dp2px(adapter.getActivity(), 100.0F);
            }
        }
    }
}
