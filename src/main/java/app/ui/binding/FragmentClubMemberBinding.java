/*
 * Exposes the fragment_club_member layout as typed fields: a MultipleView, a SmartRefreshLayout
 * and a RecyclerView under a LinearLayout root. inflate creates the tree and calls bind. bind
 * returns a binding only once all three lookups succeed, and otherwise fails with a
 * NullPointerException that names the ID not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;
import com.library.common.view.MultipleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_club_member: the views its screen looks up.
 */
public final class FragmentClubMemberBinding implements ViewBinding {
    /**
     * Same object that getRoot returns: the view passed to bind, cast to LinearLayout.
     */
    public final LinearLayout rootView;
    public final MultipleView multipleView;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rvClubMember;

    public FragmentClubMemberBinding(@NonNull LinearLayout rootView, @NonNull MultipleView multipleView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvClubMember) {
        this.rootView = rootView;
        this.multipleView = multipleView;
        this.refreshLayout = refreshLayout;
        this.rvClubMember = rvClubMember;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentClubMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentClubMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_club_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentClubMemberBinding bind(@NonNull View rootView) {
        int id;
        // findViewById searches the root and all its descendants, so the three views may sit at
        // any depth. The order is multipleView, refreshLayout, rv_club_member, and the first one
        // not found decides the message.
        missingId:
        {
            id = R.id.multipleView;
            MultipleView multipleView = rootView.findViewById(id);
            if (multipleView == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }
            id = R.id.rv_club_member;
            RecyclerView rvClubMember = rootView.findViewById(id);
            if (rvClubMember == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the root passed in is some other ViewGroup,
            // even when all three children were found.
            return new FragmentClubMemberBinding((LinearLayout) rootView, multipleView, refreshLayout, rvClubMember);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
