/*
 * Holds direct references to the views of one screen: a banner, a title text, a scrolling area
 * with two lists, a divider, a footer row and a spacer view. The constructor receives every view
 * already found. It keeps most of them in public final fields and drops the toolbar binding.
 * Callers reach views through these fields instead of repeated lookups. getRoot hands back the
 * ConstraintLayout that contains them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.youth.banner.Banner;

public final class BannerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Banner bannerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final View spacer;

    /**
     * Arguments map to fields by position, not by name: the banner becomes bannerView, the text
     * becomes titleText and the two lists become firstList and secondList. titleBar is accepted
     * but not stored, so this binding cannot reach the toolbar.
     */
    public BannerListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerCompanyInfoList, @NonNull TextView textBelowTheTopPlay, @NonNull NestedScrollView contactCompanyDetailsDialogue, @NonNull RecyclerView rvGrantCarPhotoList, @NonNull RecyclerView rvGuaranteeApplyCarPhotoList, @NonNull View companyInfoDetailsDividePointGrowUpLists, @NonNull ToolbarBinding titleBar, @NonNull LinearLayout changeCarInfoSubmitLayout, @NonNull View changeCarInfoSubmitLayoutComment) {
        this.rootView = rootView;
        this.bannerView = bannerCompanyInfoList;
        this.titleText = textBelowTheTopPlay;
        this.contentScroll = contactCompanyDetailsDialogue;
        this.firstList = rvGrantCarPhotoList;
        this.secondList = rvGuaranteeApplyCarPhotoList;
        this.divider = companyInfoDetailsDividePointGrowUpLists;
        this.footerRow = changeCarInfoSubmitLayout;
        this.spacer = changeCarInfoSubmitLayoutComment;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
