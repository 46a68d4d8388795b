/*
 * Wraps the login layout and resolves its two image views and the tvLoginXieyi text view into
 * final fields. Both inflate methods end in bind, which checks the three IDs in declaration order
 * and throws NullPointerException naming the first one not found. A returned holder therefore
 * always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_login: the views its screen looks up.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPhoneLogin;
    public final ImageView ivWechatLogin;
    public final TextView tvLoginXieyi;

    /**
     * Stores the views unchecked; use bind or inflate to get views that are known to exist.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoneLogin, @NonNull ImageView ivWechatLogin, @NonNull TextView tvLoginXieyi) {
        this.rootView = rootView;
        this.ivPhoneLogin = ivPhoneLogin;
        this.ivWechatLogin = ivWechatLogin;
        this.tvLoginXieyi = tvLoginXieyi;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root is returned; parent, when given,
        // only shapes LayoutParams, and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Holds the ID currently searched; its value at a break identifies the missing view.
        int id;
        missingId:
        {
            id = R.id.iv_phone_login;
            ImageView ivPhoneLogin = rootView.findViewById(id);
            if (ivPhoneLogin == null) {
                break missingId;
            }
            id = R.id.iv_wechat_login;
            ImageView ivWechatLogin = rootView.findViewById(id);
            if (ivWechatLogin == null) {
                break missingId;
            }
            id = R.id.tv_login_xieyi;
            TextView tvLoginXieyi = rootView.findViewById(id);
            if (tvLoginXieyi == null) {
                break missingId;
            }
            // Casts the root to LinearLayout, which throws ClassCastException if the layout's top
            // element is another type.
            return new ActivityLoginBinding((LinearLayout) rootView, ivPhoneLogin, ivWechatLogin, tvLoginXieyi);
        }
        // Example: if iv_wechat_login is missing, id still equals R.id.iv_wechat_login and its
        // full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
