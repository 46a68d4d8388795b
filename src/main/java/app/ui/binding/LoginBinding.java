/*
 * Gives typed access to a login screen's views under a ConstraintLayout root: a policy ImageView,
 * a login Button, two EditText code fields, a ZPhoneEditText, header views and two LinearLayouts.
 * The constructor receives sixteen views in a fixed order and assigns the public fields from the
 * matching arguments. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsarex.brand.garromex.component.ZPhoneEditText;

// 登录页布局绑定
public final class LoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivPolicy;

    @NonNull
    public final Button btnUnitCodeLogin;

    @NonNull
    public final TextView tvLoginClose;

    @NonNull
    public final ImageView headerImage;

    /**
     * unitCode and unionCodeText are both EditTexts matched only by argument position, so their
     * order in the call decides which field gets which view.
     */
    @NonNull
    public final EditText unitCode;

    @NonNull
    public final EditText unionCodeText;

    /**
     * Stored as its own ZPhoneEditText type, so its extra methods can be called without a cast.
     */
    @NonNull
    public final ZPhoneEditText etPhone;

    @NonNull
    public final LinearLayout headerLayout;

    /**
     * sepLine and greyLine are both LinearLayouts taken last in the constructor, so only their
     * order tells them apart.
     */
    @NonNull
    public final LinearLayout sepLine;

    @NonNull
    public final LinearLayout greyLine;

    public LoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView tvUnitCodeLogin,
            @NonNull TextView tvForgetPassword,
            @NonNull ImageView ivPolicy,
            @NonNull Button btnUnitCodeLogin,
            @NonNull TextView tvLoginClose,
            @NonNull ImageView headerImage,
            @NonNull EditText unitCode,
            @NonNull EditText unionCodeText,
            @NonNull ZPhoneEditText etPhone,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView emailBtn,
            @NonNull View view,
            @NonNull View emailBtn2,
            @NonNull LinearLayout sepLine,
            @NonNull LinearLayout greyLine) {
        this.rootView = rootView;
        this.ivPolicy = ivPolicy;
        this.btnUnitCodeLogin = btnUnitCodeLogin;
        this.tvLoginClose = tvLoginClose;
        this.headerImage = headerImage;
        this.unitCode = unitCode;
        this.unionCodeText = unionCodeText;
        this.etPhone = etPhone;
        this.headerLayout = headerLayout;
        this.sepLine = sepLine;
        this.greyLine = greyLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
