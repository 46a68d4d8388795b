/*
 * Connects the activity_post_dynamic layout to typed fields: two lists, a background container,
 * the text input, several images and several label views. inflate builds the tree and passes its
 * root to bind. bind looks up thirteen children by id, one by one, and throws a
 * NullPointerException naming the first id that is not present. The constructor stores the found
 * views in the order bind passes them. Every binding returned by bind has all fields non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_post_dynamic: the views its screen looks up.
 */
public final class ActivityPostDynamicBinding implements ViewBinding {
    /**
     * Root handed to bind, cast to LinearLayout. It is the view getRoot returns.
     */
    public final LinearLayout rootView;
    /**
     * One of two RecyclerView fields. They are told apart only by id, back_recycler_view here and
     * media_recycler_view for mediaRecyclerView.
     */
    public final RecyclerView backRecyclerView;
    public final ConstraintLayout clBackground;
    public final EditText etContentInput;
    public final ImageView ivBack;
    public final ImageView ivSelectPic;
    public final ImageView ivSelectVideo;
    public final RecyclerView mediaRecyclerView;
    public final TextView tvLeftInputCount;
    public final TextView tvPost;
    public final TextView tvSelectLeagueBrand;
    public final TextView tvSelectLocation;
    public final TextView tvSelectTopic;
    /**
     * Declared and looked up last, so it is reported only when every other view was found.
     */
    public final ImageView avatar;

    /**
     * Positional arguments with repeated types, such as two RecyclerViews and five TextViews, mean
     * a wrong order still compiles. bind passes them in field order.
     */
    public ActivityPostDynamicBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView backRecyclerView, @NonNull ConstraintLayout clBackground, @NonNull EditText etContentInput, @NonNull ImageView ivBack, @NonNull ImageView ivSelectPic, @NonNull ImageView ivSelectVideo, @NonNull RecyclerView mediaRecyclerView, @NonNull TextView tvLeftInputCount, @NonNull TextView tvPost, @NonNull TextView tvSelectLeagueBrand, @NonNull TextView tvSelectLocation, @NonNull TextView tvSelectTopic, @NonNull ImageView avatar) {
        this.rootView = rootView;
        this.backRecyclerView = backRecyclerView;
        this.clBackground = clBackground;
        this.etContentInput = etContentInput;
        this.ivBack = ivBack;
        this.ivSelectPic = ivSelectPic;
        this.ivSelectVideo = ivSelectVideo;
        this.mediaRecyclerView = mediaRecyclerView;
        this.tvLeftInputCount = tvLeftInputCount;
        this.tvPost = tvPost;
        this.tvSelectLeagueBrand = tvSelectLeagueBrand;
        this.tvSelectLocation = tvSelectLocation;
        this.tvSelectTopic = tvSelectTopic;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A non-null parent only supplies the matching layout params.
        View root = inflater.inflate(R.layout.activity_post_dynamic, parent, false);
        // With attachToParent true, parent must not be null. Adding happens before bind, so a
        // failed bind leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostDynamicBinding bind(@NonNull View rootView) {
        // Set to each id before its lookup, so after a break it names the missing view.
        int id;
        // Any null result breaks out of this labelled block to the shared throw, so no binding is
        // built from a partial tree.
        missingId:
        {
            // The check order decides the report: with both back_recycler_view and avatar missing,
            // the message names back_recycler_view.
            id = R.id.back_recycler_view;
            RecyclerView backRecyclerView = rootView.findViewById(id);
            if (backRecyclerView == null) {
                break missingId;
            }
            id = R.id.cl_background;
            ConstraintLayout clBackground = rootView.findViewById(id);
            if (clBackground == null) {
                break missingId;
            }
            id = R.id.et_content_input;
            EditText etContentInput = rootView.findViewById(id);
            if (etContentInput == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_select_pic;
            ImageView ivSelectPic = rootView.findViewById(id);
            if (ivSelectPic == null) {
                break missingId;
            }
            id = R.id.iv_select_video;
            ImageView ivSelectVideo = rootView.findViewById(id);
            if (ivSelectVideo == null) {
                break missingId;
            }
            id = R.id.media_recycler_view;
            RecyclerView mediaRecyclerView = rootView.findViewById(id);
            if (mediaRecyclerView == null) {
                break missingId;
            }
            id = R.id.tv_left_input_count;
            TextView tvLeftInputCount = rootView.findViewById(id);
            if (tvLeftInputCount == null) {
                break missingId;
            }
            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }
            id = R.id.tv_select_league_brand;
            TextView tvSelectLeagueBrand = rootView.findViewById(id);
            if (tvSelectLeagueBrand == null) {
                break missingId;
            }
            id = R.id.tv_select_location;
            TextView tvSelectLocation = rootView.findViewById(id);
            if (tvSelectLocation == null) {
                break missingId;
            }
            id = R.id.tv_select_topic;
            TextView tvSelectTopic = rootView.findViewById(id);
            if (tvSelectTopic == null) {
                break missingId;
            }
            id = R.id.avatar;
            ImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            // Reached only after all thirteen lookups returned non-null. The root cast throws
            // ClassCastException if the top element is not a LinearLayout.
            return new ActivityPostDynamicBinding((LinearLayout) rootView, backRecyclerView, clBackground, etContentInput, ivBack, ivSelectPic, ivSelectVideo, mediaRecyclerView, tvLeftInputCount, tvPost, tvSelectLeagueBrand, tvSelectLocation, tvSelectTopic, avatar);
        }
        // Converts the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message contains only the id name; it does not say which binding class failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
