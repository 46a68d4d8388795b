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
import androidx.viewpager.widget.ViewPager;
import binding.ToolbarBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for mine_action: the views its screen looks up.
 */
public final class MineActionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView personScrollAvatar;
    public final TextView personScrollTitleName;
    public final ViewPager personViewpager;
    public final ToolbarBinding titleBar;

    public MineActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView personScrollAvatar, @NonNull TextView personScrollTitleName, @NonNull ViewPager personViewpager, @NonNull ToolbarBinding titleBar) {
        this.rootView = rootView;
        this.personScrollAvatar = personScrollAvatar;
        this.personScrollTitleName = personScrollTitleName;
        this.personViewpager = personViewpager;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MineActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mine_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineActionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.person_scroll_avatar;
            ImageView personScrollAvatar = rootView.findViewById(id);
            if (personScrollAvatar == null) {
                break missingId;
            }
            id = R.id.person_scroll_title_name;
            TextView personScrollTitleName = rootView.findViewById(id);
            if (personScrollTitleName == null) {
                break missingId;
            }
            id = R.id.person_viewpager;
            ViewPager personViewpager = rootView.findViewById(id);
            if (personViewpager == null) {
                break missingId;
            }
            id = R.id.title_bar;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView == null) {
                break missingId;
            }
            ToolbarBinding titleBar = ToolbarBinding.bind(titleBarView);
            return new MineActionBinding((LinearLayout) rootView, personScrollAvatar, personScrollTitleName, personViewpager, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
