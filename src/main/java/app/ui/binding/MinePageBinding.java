package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarex.brand.garromex.mine.view.MineFunctionEntryView;

/**
 * "Mine" page: four function entries, three badge icons, user avatar and info texts.
 */
public final class MinePageBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final MineFunctionEntryView functionFirst;

    @NonNull
    public final MineFunctionEntryView functionSecond;

    @NonNull
    public final MineFunctionEntryView functionThird;

    @NonNull
    public final MineFunctionEntryView functionFourth;

    @NonNull
    public final ImageView badgeOne;

    @NonNull
    public final ImageView badgeTwo;

    @NonNull
    public final ImageView badgeThree;

    @NonNull
    public final RoundedImageView avatarImage;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final LinearLayout infoRow;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final TextView followText;

    /**
     * mineUserLayout is not stored. The fields follow the argument order: the info, activity,
     * invitation and artist layouts become functionFirst to functionFourth.
     */
    public MinePageBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout mineUserLayout, @NonNull MineFunctionEntryView myInfoLayout, @NonNull MineFunctionEntryView myActivityLayout, @NonNull MineFunctionEntryView myInvitationLayout, @NonNull MineFunctionEntryView myArtistLayout, @NonNull ImageView mineNoticeIcon, @NonNull ImageView mineActivityInvitationIcon, @NonNull ImageView mineArtistApplyingIcon, @NonNull RoundedImageView userCoverImg, @NonNull ImageView mineIconSetting, @NonNull LinearLayout mineUserAgeLy, @NonNull TextView userNickName, @NonNull TextView myId, @NonNull TextView myCareTextView) {
        this.rootView = rootView;
        this.functionFirst = myInfoLayout;
        this.functionSecond = myActivityLayout;
        this.functionThird = myInvitationLayout;
        this.functionFourth = myArtistLayout;
        // The notice, activity invitation and artist applying icons become badgeOne, badgeTwo and
        // badgeThree in that order.
        this.badgeOne = mineNoticeIcon;
        this.badgeTwo = mineActivityInvitationIcon;
        this.badgeThree = mineArtistApplyingIcon;
        this.avatarImage = userCoverImg;
        this.settingsIcon = mineIconSetting;
        // The age row becomes infoRow, the nickname nameText, myId idText, and the care text
        // followText.
        this.infoRow = mineUserAgeLy;
        this.nameText = userNickName;
        this.idText = myId;
        this.followText = myCareTextView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
