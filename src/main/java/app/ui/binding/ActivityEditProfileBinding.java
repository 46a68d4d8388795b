/*
 * Binds the profile editing layout: an avatar image, six entry rows and the toolbar. inflate
 * creates the tree without attaching it and passes it to bind, which checks the ids in
 * alphabetical order with the toolbar last and throws naming the first absent one. Every field is
 * therefore non-null once a binding exists, and getRoot returns the same LinearLayout held in
 * rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_edit_profile: the views its screen looks up.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivUserAvatar;
    public final SettingCommonEntryView scevBirthday;
    public final SettingCommonEntryView scevGender;
    public final SettingCommonEntryView scevLgbtq;
    public final SettingCommonEntryView scevNickname;
    public final SettingCommonEntryView scevSchool;
    public final SettingCommonEntryView scevSignature;
    /**
     * A nested binding made by ToolbarBinding.bind, so toolbar children are reached through it
     * rather than through this class.
     */
    public final ToolbarBinding titleBar;

    public ActivityEditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserAvatar, @NonNull SettingCommonEntryView scevBirthday, @NonNull SettingCommonEntryView scevGender, @NonNull SettingCommonEntryView scevLgbtq, @NonNull SettingCommonEntryView scevNickname, @NonNull SettingCommonEntryView scevSchool, @NonNull SettingCommonEntryView scevSignature, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.ivUserAvatar = ivUserAvatar;
        this.scevBirthday = scevBirthday;
        this.scevGender = scevGender;
        this.scevLgbtq = scevLgbtq;
        this.scevNickname = scevNickname;
        this.scevSchool = scevSchool;
        this.scevSignature = scevSignature;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout size attributes take effect only when the caller adds
        // it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the inflater returns the new root, which bind needs; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
        if (attachToParent) {
            // A true flag with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_user_avatar;
            // findViewById searches every descendant of rootView, so the avatar need not be a
            // direct child of the LinearLayout.
            ImageView ivUserAvatar = rootView.findViewById(id);
            if (ivUserAvatar == null) {
                break missingId;
            }
            id = R.id.scev_birthday;
            SettingCommonEntryView scevBirthday = rootView.findViewById(id);
            if (scevBirthday == null) {
                break missingId;
            }
            id = R.id.scev_gender;
            SettingCommonEntryView scevGender = rootView.findViewById(id);
            if (scevGender == null) {
                break missingId;
            }
            id = R.id.scev_lgbtq;
            SettingCommonEntryView scevLgbtq = rootView.findViewById(id);
            if (scevLgbtq == null) {
                break missingId;
            }
            id = R.id.scev_nickname;
            SettingCommonEntryView scevNickname = rootView.findViewById(id);
            if (scevNickname == null) {
                break missingId;
            }
            id = R.id.scev_school;
            SettingCommonEntryView scevSchool = rootView.findViewById(id);
            if (scevSchool == null) {
                break missingId;
            }
            id = R.id.scev_signature;
            SettingCommonEntryView scevSignature = rootView.findViewById(id);
            if (scevSignature == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Looked up as a plain View; its inner views are resolved by ToolbarBinding.bind
            // before this binding is built.
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            // Casting rootView requires the layout root to be a LinearLayout, otherwise
            // ClassCastException is thrown.
            return new ActivityEditProfileBinding((LinearLayout) rootView, ivUserAvatar, scevBirthday, scevGender, scevLgbtq, scevNickname, scevSchool, scevSignature, titleBar);
        }
        // Reached only through a break, when id holds the first required id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
