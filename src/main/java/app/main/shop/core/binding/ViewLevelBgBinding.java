/*
 * Binds the view_level_bg layout's level-line image, experience TextView and background image.
 * Unlike the activity bindings, the root is kept as a plain View with no cast, so bind accepts any
 * view whose subtree holds the three ids. inflate creates the layout and passes its root to bind.
 * bind looks the views up in order and throws on the first missing one.
 */
package app.main.shop.core.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for view_level_bg: the views its screen looks up. LevelBgView inflates the layout into
 * itself and binds itself, so the root is any view.
 */
public final class ViewLevelBgBinding implements ViewBinding {
    /**
     * Any View type; bind stores whatever root it was given.
     */
    public final View rootView;
    public final ImageView ivLevelLine;
    public final TextView tvNeedExp;
    public final ImageView vLevelBg;

    public ViewLevelBgBinding(@NonNull View rootView, @NonNull ImageView ivLevelLine, @NonNull TextView tvNeedExp, @NonNull ImageView vLevelBg) {
        this.rootView = rootView;
        this.ivLevelLine = ivLevelLine;
        this.tvNeedExp = tvNeedExp;
        this.vLevelBg = vLevelBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLevelBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLevelBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the freshly inflated root is added to parent afterwards, so
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.view_level_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLevelBgBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup so that, after a break, it identifies the missing
        // view for the error message.
        missingId:
        {
            id = R.id.iv_level_line;
            ImageView ivLevelLine = rootView.findViewById(id);
            if (ivLevelLine == null) {
                break missingId;
            }
            id = R.id.tv_need_exp;
            TextView tvNeedExp = rootView.findViewById(id);
            if (tvNeedExp == null) {
                break missingId;
            }
            id = R.id.v_level_bg;
            ImageView vLevelBg = rootView.findViewById(id);
            if (vLevelBg == null) {
                break missingId;
            }
            // There is no cast on the root, so this succeeds for any container holding the three
            // views.
            return new ViewLevelBgBinding(rootView, ivLevelLine, tvNeedExp, vLevelBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
