/*
 * Wraps the views of one inflated layout so a screen can use typed fields instead of looking them
 * up itself. Either inflate creates the layout and hands it to bind, or bind is called on a view
 * tree that already exists. bind checks every required id and builds the object only when all are
 * present, and the included title bar is kept as its own ToolbarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ToolbarBinding;
import com.alsarex.brand.garromex.setting.view.SettingCommonEntryView;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_about_us: the views its screen looks up.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final SettingCommonEntryView scevEvaluate;
    public final SettingCommonEntryView scevPrivacyAgreement;
    public final SettingCommonEntryView scevUserAgreement;
    /**
     * A nested binding, not a view: reach the toolbar's own views through its fields.
     */
    public final ToolbarBinding titleBar;
    public final TextView tvVersion;

    public ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull SettingCommonEntryView scevEvaluate, @NonNull SettingCommonEntryView scevPrivacyAgreement, @NonNull SettingCommonEntryView scevUserAgreement, @NonNull ToolbarBinding titleBar, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.scevEvaluate = scevEvaluate;
        this.scevPrivacyAgreement = scevPrivacyAgreement;
        this.scevUserAgreement = scevUserAgreement;
        this.titleBar = titleBar;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller still has to add getRoot() to the window, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below lets the parent supply layout params while
        // the flag alone decides attachment; with attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found, so only the first missing view in this order is reported.
        missingId:
        {
            id = R.id.scev_evaluate;
            SettingCommonEntryView scevEvaluate = rootView.findViewById(id);
            if (scevEvaluate == null) {
                break missingId;
            }
            id = R.id.scev_privacy_agreement;
            SettingCommonEntryView scevPrivacyAgreement = rootView.findViewById(id);
            if (scevPrivacyAgreement == null) {
                break missingId;
            }
            id = R.id.scev_user_agreement;
            SettingCommonEntryView scevUserAgreement = rootView.findViewById(id);
            if (scevUserAgreement == null) {
                break missingId;
            }
            id = R.id.toolbar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            id = R.id.tv_version;
            TextView tvVersion = rootView.findViewById(id);
            if (tvVersion == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a LinearLayout; any other root class throws
            // ClassCastException here.
            return new ActivityAboutUsBinding((LinearLayout) rootView, scevEvaluate, scevPrivacyAgreement, scevUserAgreement, titleBar, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
