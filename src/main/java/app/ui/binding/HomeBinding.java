/*
 * Exposes the views of one screen: an avatar image, a marquee view, a scroll container with a grid
 * list, two constraint panels, four title texts and an action button. The constructor takes
 * eighteen views and keeps twelve, including the root. bindTyingText, betofindMany,
 * disconnectLayout, noticePromptView, titleBar and textContactMerchants are accepted but dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sunfusheng.marqueeview.MarqueeView;

public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final RecyclerView gridList;

    @NonNull
    public final ConstraintLayout topPanel;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final TextView titleOne;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final TextView titleThree;

    @NonNull
    public final TextView titleFour;

    @NonNull
    public final ShapeTextView actionButton;

    /**
     * Mapping is by position, not by name. connectGarageLayout becomes topPanel and serviceList
     * becomes bottomPanel. textService through recommendThemeCarPackage fill titleOne through
     * titleFour in order. The ShapeTextView passed as bindTyingLayout becomes actionButton.
     */
    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindTyingText, @NonNull TextView betofindMany, @NonNull ConstraintLayout disconnectLayout, @NonNull RoundedImageView userCoverImg, @NonNull View noticePromptView, @NonNull MarqueeView noticeList, @NonNull NestedScrollView recommendContainer, @NonNull RecyclerView rvBrandList, @NonNull ConstraintLayout connectGarageLayout, @NonNull ConstraintLayout serviceList, @NonNull ToolbarBinding titleBar, @NonNull TextView textContactMerchants, @NonNull TextView textService, @NonNull TextView textRecommendation, @NonNull TextView textCarPackage, @NonNull TextView recommendThemeCarPackage, @NonNull ShapeTextView bindTyingLayout) {
        this.rootView = rootView;
        this.avatarImage = userCoverImg;
        this.marqueeView = noticeList;
        this.contentScroll = recommendContainer;
        this.gridList = rvBrandList;
        this.topPanel = connectGarageLayout;
        this.bottomPanel = serviceList;
        this.titleOne = textService;
        this.titleTwo = textRecommendation;
        this.titleThree = textCarPackage;
        this.titleFour = recommendThemeCarPackage;
        this.actionButton = bindTyingLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
