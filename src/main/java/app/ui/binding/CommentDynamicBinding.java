/*
 * Binds a comment screen's views. inflate builds the view tree from the fragment_comment_dynamic
 * layout, looks up each required child by ID, and calls the constructor only when every lookup
 * succeeds. The getters then return the stored list and text views under names that follow their
 * layout IDs, and getRoot returns the ConstraintLayout root. A missing child stops construction
 * with an exception naming that child's ID, so a layout edit that drops or renames one of these
 * IDs fails at inflation time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alsarex.cn.brand_union.R;

public final class CommentDynamicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final TextView addBtn;

    @NonNull
    public final TextView minusBtn;

    @NonNull
    public final TextView sendBtn;

    /**
     * Called by inflate once all lookups pass; it stores the refresh layout, the list and four
     * text views by reference.
     */
    public CommentDynamicBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout replyPanel,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView empty,
            @NonNull TextView two,
            @NonNull TextView addBtn,
            @NonNull TextView minusBtn,
            @NonNull TextView sendBtn,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.empty = empty;
        this.addBtn = addBtn;
        this.minusBtn = minusBtn;
        this.sendBtn = sendBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public RecyclerView getRvComment() {
        return recyclerView;
    }

    /**
     * Returns the view that inflate found under R.id.tv_comment_count, which is stored in the
     * field named empty.
     */
    public TextView getTvCommentCount() {
        return empty;
    }

    /**
     * Returns addBtn, which inflate looked up under R.id.tv_empty_reply.
     */
    public TextView getTvEmptyReply() {
        return addBtn;
    }

    /**
     * Returns minusBtn, the view that inflate found under R.id.tv_hot.
     */
    public TextView getTvHot() {
        return minusBtn;
    }

    /**
     * Returns sendBtn, the view that inflate found under R.id.tv_new.
     */
    public TextView getTvNew() {
        return sendBtn;
    }

    @NonNull
    public static CommentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives a detached root whose own
        // layout_ attributes take effect only once a caller adds it to a parent.
        View rootView = inflater.inflate(R.layout.fragment_comment_dynamic, null, false);
        // id is moved to each ID just before that ID is looked up, so when a lookup returns null
        // the fall-through to the throw still holds the ID that failed; for example, if tv_hot is
        // absent, the nesting stops at that check with id equal to R.id.tv_hot.
        int id = R.id.cl_reply;
        RelativeLayout replyPanel = rootView.findViewById(R.id.cl_reply);
        if (replyPanel != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
                id = R.id.rv_comment;
                RecyclerView recyclerView = rootView.findViewById(R.id.rv_comment);
                if (recyclerView != null) {
                    id = R.id.tv_comment_count;
                    TextView empty = rootView.findViewById(R.id.tv_comment_count);
                    if (empty != null) {
                        id = R.id.tv_comment_name;
                        TextView two = rootView.findViewById(R.id.tv_comment_name);
                        if (two != null) {
                            id = R.id.tv_empty_reply;
                            TextView addBtn = rootView.findViewById(R.id.tv_empty_reply);
                            if (addBtn != null) {
                                id = R.id.tv_hot;
                                TextView minusBtn = rootView.findViewById(R.id.tv_hot);
                                if (minusBtn != null) {
                                    id = R.id.tv_new;
                                    TextView sendBtn = rootView.findViewById(R.id.tv_new);
                                    if (sendBtn != null) {
                                        id = R.id.view_line;
                                        View viewLine = rootView.findViewById(R.id.view_line);
                                        if (viewLine != null) {
                                            // The cast assumes the layout's top element is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here even though every child was
                                            // found.
                                            return new CommentDynamicBinding(
                                                    (ConstraintLayout) rootView,
                                                    replyPanel,
                                                    refreshLayout,
                                                    recyclerView,
                                                    empty,
                                                    two,
                                                    addBtn,
                                                    minusBtn,
                                                    sendBtn,
                                                    viewLine);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // resource name, which is appended to "Missing required view with ID: ".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
