/*
 * Binds the fragment_mine layout, whose root is a NestedScrollView, and exposes four function
 * entries, three badge icons, an avatar, a settings icon, an info row and three texts. inflate
 * builds the tree and passes it to bind. bind looks up fourteen views in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The constructor keeps every
 * argument except mineUserLayout: bind checks that it exists, but callers cannot reach it
 * afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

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

    public MinePageBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout mineUserLayout, @NonNull MineFunctionEntryView myInfoLayout, @NonNull MineFunctionEntryView myActivityLayout, @NonNull MineFunctionEntryView myInvitationLayout, @NonNull MineFunctionEntryView myArtistLayout, @NonNull ImageView mineNoticeIcon, @NonNull ImageView mineActivityInvitationIcon, @NonNull ImageView mineArtistApplyingIcon, @NonNull RoundedImageView userCoverImg, @NonNull ImageView mineIconSetting, @NonNull LinearLayout mineUserAgeLy, @NonNull TextView userNickName, @NonNull TextView myId, @NonNull TextView myCareTextView) {
        this.rootView = rootView;
        this.functionFirst = myInfoLayout;
        this.functionSecond = myActivityLayout;
        this.functionThird = myInvitationLayout;
        this.functionFourth = myArtistLayout;
        this.badgeOne = mineNoticeIcon;
        this.badgeTwo = mineActivityInvitationIcon;
        this.badgeThree = mineArtistApplyingIcon;
        this.avatarImage = userCoverImg;
        this.settingsIcon = mineIconSetting;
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

    @NonNull
    public static MinePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the returned view is the layout's own root,
        // which bind then casts to NestedScrollView.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false));
    }

    @NonNull
    public static MinePageBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When the labeled block is left early,
        // id still names the view that was missing.
        int id;
        // Any break out of this block skips the return and falls through to the throw below. The
        // block's last statement returns, so reaching its end any other way is impossible.
        missingId:
        {
            // Lookups run in the same order as the constructor's parameters. Only the first
            // missing view is reported, because the first null breaks out at once.
            id = R.id.mine_user_layout;
            ConstraintLayout mineUserLayout = rootView.findViewById(id);
            if (mineUserLayout == null) {
                break missingId;
            }
            id = R.id.function_first;
            MineFunctionEntryView functionFirst = rootView.findViewById(id);
            if (functionFirst == null) {
                break missingId;
            }
            id = R.id.function_second;
            MineFunctionEntryView functionSecond = rootView.findViewById(id);
            if (functionSecond == null) {
                break missingId;
            }
            id = R.id.function_third;
            MineFunctionEntryView functionThird = rootView.findViewById(id);
            if (functionThird == null) {
                break missingId;
            }
            id = R.id.function_fourth;
            MineFunctionEntryView functionFourth = rootView.findViewById(id);
            if (functionFourth == null) {
                break missingId;
            }
            id = R.id.badge_one;
            ImageView badgeOne = rootView.findViewById(id);
            if (badgeOne == null) {
                break missingId;
            }
            id = R.id.badge_two;
            ImageView badgeTwo = rootView.findViewById(id);
            if (badgeTwo == null) {
                break missingId;
            }
            id = R.id.badge_three;
            ImageView badgeThree = rootView.findViewById(id);
            if (badgeThree == null) {
                break missingId;
            }
            id = R.id.avatar_image;
            RoundedImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.settings_icon;
            ImageView settingsIcon = rootView.findViewById(id);
            if (settingsIcon == null) {
                break missingId;
            }
            id = R.id.info_row;
            LinearLayout infoRow = rootView.findViewById(id);
            if (infoRow == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.id_text;
            TextView idText = rootView.findViewById(id);
            if (idText == null) {
                break missingId;
            }
            id = R.id.follow_text;
            TextView followText = rootView.findViewById(id);
            if (followText == null) {
                break missingId;
            }
            // Every local is known to be non-null at this point, so the constructor's @NonNull
            // contract holds. The cast throws ClassCastException if the root is not a
            // NestedScrollView.
            return new MinePageBinding((NestedScrollView) rootView, mineUserLayout, functionFirst, functionSecond, functionThird, functionFourth, badgeOne, badgeTwo, badgeThree, avatarImage, settingsIcon, infoRow, nameText, idText, followText);
        }
        // getResourceName returns the full package:type/entry name. For example, if only badge_two
        // is absent, the first seven checks pass, id equals R.id.badge_two, and the message ends
        // with that full name. The local String may share the label's name because labels live in
        // a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers get either a binding with every field
        // set or no binding at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
