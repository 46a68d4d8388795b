/*
 * Gives typed access to a settings screen: a RoundedImageView avatar, six SettingCommonEntryView
 * rows and a nested ToolbarBinding under a ConstraintLayout root. Every field is set once in the
 * constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.makeramen.roundedimageview.RoundedImageView;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;

public final class SettingsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Stored as RoundedImageView, so its own methods can be called without a cast.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final SettingCommonEntryView itemAi;

    @NonNull
    public final SettingCommonEntryView itemCustomService;

    @NonNull
    public final SettingCommonEntryView itemHelp;

    @NonNull
    public final SettingCommonEntryView itemDeveloper;

    @NonNull
    public final SettingCommonEntryView itemInspirePallet;

    @NonNull
    public final SettingCommonEntryView itemChatBg;

    @NonNull
    public final ToolbarBinding coordinator;

    /**
     * The six entry rows share one type and are matched by position only: itemAi,
     * itemCustomService, itemHelp, itemDeveloper, itemInspirePallet, itemChatBg. A reordered call
     * compiles but points each field at the wrong row.
     */
    public SettingsBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivAvatar,
            @NonNull RelativeLayout userWatermarkLayout,
            @NonNull SettingCommonEntryView itemAi,
            @NonNull SettingCommonEntryView itemCustomService,
            @NonNull SettingCommonEntryView itemHelp,
            @NonNull SettingCommonEntryView itemDeveloper,
            @NonNull SettingCommonEntryView itemInspirePallet,
            @NonNull SettingCommonEntryView itemChatBg,
            @NonNull ToolbarBinding coordinator) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.itemAi = itemAi;
        this.itemCustomService = itemCustomService;
        this.itemHelp = itemHelp;
        this.itemDeveloper = itemDeveloper;
        this.itemInspirePallet = itemInspirePallet;
        this.itemChatBg = itemChatBg;
        this.coordinator = coordinator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
