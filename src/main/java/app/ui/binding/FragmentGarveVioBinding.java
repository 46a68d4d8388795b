/*
 * Binds fragment_garve_vio, whose views include a title bar with its text and icon, a
 * new-user-pack image, a refresh layout and a RecyclerView. The inflate overloads create the
 * layout and hand its root to bind. bind resolves the six IDs in turn and constructs the binding
 * from them and the root. All six must exist; the first absent one aborts binding with a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_garve_vio: the views its screen looks up.
 */
public final class FragmentGarveVioBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivNewUserPack;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * titleBar, titleText and iconView are separate lookups from the root; nothing here checks
     * that the text and icon are children of the title bar.
     */
    public final ConstraintLayout titleBar;
    public final TextView titleText;
    /**
     * Declared last and looked up last in bind, after title_text, so it is reported only when the
     * other five were found.
     */
    public final ImageView iconView;

    public FragmentGarveVioBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewUserPack, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleBar, @NonNull TextView titleText, @NonNull ImageView iconView) {
        this.rootView = rootView;
        this.ivNewUserPack = ivNewUserPack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGarveVioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGarveVioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching keeps the root's layout_* attributes; addView
        // then attaches it when asked.
        View root = inflater.inflate(R.layout.fragment_garve_vio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGarveVioBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id first and breaks on null, so at the throw id is always the ID of the
        // lookup that failed.
        missingId:
        {
            id = R.id.iv_new_user_pack;
            ImageView ivNewUserPack = rootView.findViewById(id);
            if (ivNewUserPack == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.icon_view;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }
            return new FragmentGarveVioBinding((LinearLayout) rootView, ivNewUserPack, recyclerView, refreshLayout, titleBar, titleText, iconView);
        }
        // Example: a layout lacking only icon_view passes five lookups and breaks with id =
        // R.id.icon_view, and the message ends with that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
