/*
 * Collects the fifteen views of the authentication form: the next button, the hobby field, the
 * school, sex and education rows with their texts, the notice, and the containers around them
 * including a NestedScrollView. The inflate overloads create the layout and call bind, which can
 * also be used on an existing root. bind resolves each view by ID in field order and returns a
 * binding only when all fifteen exist. The first absent view throws an exception naming its ID, so
 * a binding never has an unset field.
 */
package app.client.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_authentication: the views its screen looks up.
 */
public final class ActivityAuthenticationBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnNext;
    public final EditText etHobby;
    /**
     * Typed as LinearLayout, so the view with ID flowLayout in the layout must be a LinearLayout
     * or its lookup in bind fails on assignment.
     */
    public final LinearLayout flowLayout;
    public final LinearLayout llAuthentic;
    public final LinearLayout llInput;
    public final NestedScrollView nestedScrollview;
    public final RelativeLayout rlEducation;
    public final RelativeLayout rlSchool;
    public final RelativeLayout rlSex;
    public final TextView tvAuthentic;
    public final TextView tvNotice;
    public final TextView tvSchool;
    public final TextView tvSex;
    public final TextView tvEducation;

    /**
     * Parameters are positional and many share a type: btnNext and the four TextViews, or the
     * three RelativeLayouts. Swapping two of them here or at the call in bind still compiles but
     * puts views in the wrong fields.
     */
    public ActivityAuthenticationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull EditText etHobby, @NonNull LinearLayout flowLayout, @NonNull LinearLayout llAuthentic, @NonNull LinearLayout llInput, @NonNull NestedScrollView nestedScrollview, @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlSchool, @NonNull RelativeLayout rlSex, @NonNull TextView tvAuthentic, @NonNull TextView tvNotice, @NonNull TextView tvSchool, @NonNull TextView tvSex, @NonNull TextView tvEducation) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etHobby = etHobby;
        this.flowLayout = flowLayout;
        this.llAuthentic = llAuthentic;
        this.llInput = llInput;
        this.nestedScrollview = nestedScrollview;
        this.rlEducation = rlEducation;
        this.rlSchool = rlSchool;
        this.rlSex = rlSex;
        this.tvAuthentic = tvAuthentic;
        this.tvNotice = tvNotice;
        this.tvSchool = tvSchool;
        this.tvSex = tvSex;
        this.tvEducation = tvEducation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build layout params. Passing attachToParent as
        // true requires a non-null parent, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_authentication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
        int id;
        // The fifteen lookups run in the same order as the fields. Each one records its ID in id
        // first, so the exception always names the first missing view. For example, if rl_school
        // is missing while every earlier view exists, bind throws after nine lookups, naming
        // rl_school, and never reaches rl_sex or the text views.
        missingId:
        {
            id = R.id.btn_next;
            TextView btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.et_hobby;
            EditText etHobby = rootView.findViewById(id);
            if (etHobby == null) {
                break missingId;
            }
            id = R.id.flowLayout;
            LinearLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                break missingId;
            }
            id = R.id.ll_authentic;
            LinearLayout llAuthentic = rootView.findViewById(id);
            if (llAuthentic == null) {
                break missingId;
            }
            id = R.id.ll_input;
            LinearLayout llInput = rootView.findViewById(id);
            if (llInput == null) {
                break missingId;
            }
            id = R.id.nestedScrollview;
            // A NestedScrollView is looked up like any other child, so it must be a descendant of
            // the root, not the root itself.
            NestedScrollView nestedScrollview = rootView.findViewById(id);
            if (nestedScrollview == null) {
                break missingId;
            }
            id = R.id.rl_education;
            RelativeLayout rlEducation = rootView.findViewById(id);
            if (rlEducation == null) {
                break missingId;
            }
            id = R.id.rl_school;
            RelativeLayout rlSchool = rootView.findViewById(id);
            if (rlSchool == null) {
                break missingId;
            }
            id = R.id.rl_sex;
            RelativeLayout rlSex = rootView.findViewById(id);
            if (rlSex == null) {
                break missingId;
            }
            id = R.id.tv_authentic;
            TextView tvAuthentic = rootView.findViewById(id);
            if (tvAuthentic == null) {
                break missingId;
            }
            id = R.id.tv_notice;
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }
            id = R.id.tv_school;
            TextView tvSchool = rootView.findViewById(id);
            if (tvSchool == null) {
                break missingId;
            }
            id = R.id.tv_sex;
            TextView tvSex = rootView.findViewById(id);
            if (tvSex == null) {
                break missingId;
            }
            id = R.id.tv_education;
            TextView tvEducation = rootView.findViewById(id);
            if (tvEducation == null) {
                break missingId;
            }
            // The argument order must match the constructor. The root is cast here, so the
            // layout's root must be a LinearLayout.
            return new ActivityAuthenticationBinding((LinearLayout) rootView, btnNext, etHobby, flowLayout, llAuthentic, llInput, nestedScrollview, rlEducation, rlSchool, rlSex, tvAuthentic, tvNotice, tvSchool, tvSex, tvEducation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Resources.getResourceName turns the numeric ID into its resource name, so the message
        // shows a readable name instead of a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
