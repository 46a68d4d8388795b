/*
 * Spaces the items of the image grid on the suggestion screen. Every item gets 5dp above and
 * below, plus equal left and right margins computed from the screen width.
 */
package app.ui.handler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.setting.PostSuggestActivity;
import com.yalantis.ucrop.util.ScreenUtils;

import org.jetbrains.annotations.NotNull;

public final class ImageGridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final PostSuggestActivity activity;

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // dip2px converts with the activity's display density, so the pixel gap varies by device.
        outRect.top = ScreenUtils.dip2px(activity, 5.0F);
        outRect.bottom = ScreenUtils.dip2px(activity, 5.0F);
        // Divides the width left after three 105dp cells and 30dp of other spacing into six
        // margins, two per column. At 1080px wide and density 3 this is (1080 - 945 - 90) / 6 =
        // 7px per side, and integer division drops the remainder.
        outRect.left = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 105.0F) * 3 - ScreenUtils.dip2px(activity, 30.0F)) / 6;
        outRect.right = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 105.0F) * 3 - ScreenUtils.dip2px(activity, 30.0F)) / 6;
    }

    public ImageGridSpacingDecoration(PostSuggestActivity activity) {
        super();
        this.activity = activity;
    }
}
