/*
 * Binds the fourteen child views of the activity_mood_record layout, including the comment input,
 * several labels and several images, to typed fields. inflate creates the tree from the layout and
 * calls bind. bind looks up every child by id in a fixed sequence and throws a
 * NullPointerException naming the first one missing. The constructor receives the found views
 * positionally, in the same sequence, and keeps them as final references. A binding exists only
 * for a tree that has every id under a LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import com.alsarex.cn.brand_union.R;

/**
 * Binding for activity_mood_record: the views its screen looks up.
 */
public final class ActivityMoodRecordBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout. It is returned by getRoot.
     */
    public final LinearLayout rootView;
    public final EditText etComment;
    public final ImageView ivBack;
    public final ImageView ivMore;
    public final TextView tvComment;
    public final TextView tvLike;
    public final TextView tvSend;
    public final TextView tvNickName;
    public final TextView tvMood;
    public final TextView tvMoodContent;
    public final TextView tvTime;
    public final TextView tvDate;
    public final ImageView ivFace;
    public final ImageView ivMood;
    public final ImageView ivMoodBg;

    /**
     * Seven TextView parameters run back to back, so passing them in the wrong order compiles
     * silently and binds the wrong labels. bind passes them in declaration order.
     */
    public ActivityMoodRecordBinding(@NonNull LinearLayout rootView, @NonNull EditText etComment, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvSend, @NonNull TextView tvNickName, @NonNull TextView tvMood, @NonNull TextView tvMoodContent, @NonNull TextView tvTime, @NonNull TextView tvDate, @NonNull ImageView ivFace, @NonNull ImageView ivMood, @NonNull ImageView ivMoodBg) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.tvComment = tvComment;
        this.tvLike = tvLike;
        this.tvSend = tvSend;
        this.tvNickName = tvNickName;
        this.tvMood = tvMood;
        this.tvMoodContent = tvMoodContent;
        this.tvTime = tvTime;
        this.tvDate = tvDate;
        this.ivFace = ivFace;
        this.ivMood = ivMood;
        this.ivMoodBg = ivMoodBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoodRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoodRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only shapes the root's layout params; the inflater never attaches.
        View root = inflater.inflate(R.layout.activity_mood_record, parent, false);
        // attachToParent true needs a non-null parent. The root is added before bind, so it stays
        // attached even if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoodRecordBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which is the one the error reports after a break.
        int id;
        // A failed null check breaks out of this labelled block to the single throw after it, so
        // no partial binding is returned.
        missingId:
        {
            // Lookups follow this order. With both et_comment and iv_mood_bg missing, the error
            // names et_comment because it is checked first.
            id = R.id.et_comment;
            EditText etComment = rootView.findViewById(id);
            if (etComment == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_more;
            ImageView ivMore = rootView.findViewById(id);
            if (ivMore == null) {
                break missingId;
            }
            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }
            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }
            id = R.id.tv_send;
            TextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }
            id = R.id.tv_mood;
            TextView tvMood = rootView.findViewById(id);
            if (tvMood == null) {
                break missingId;
            }
            id = R.id.tv_mood_content;
            TextView tvMoodContent = rootView.findViewById(id);
            if (tvMoodContent == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.iv_face;
            ImageView ivFace = rootView.findViewById(id);
            if (ivFace == null) {
                break missingId;
            }
            id = R.id.iv_mood;
            ImageView ivMood = rootView.findViewById(id);
            if (ivMood == null) {
                break missingId;
            }
            id = R.id.iv_mood_bg;
            ImageView ivMoodBg = rootView.findViewById(id);
            if (ivMoodBg == null) {
                break missingId;
            }
            // Reached only after all fourteen lookups succeed. The root cast throws
            // ClassCastException for a non-LinearLayout top element.
            return new ActivityMoodRecordBinding((LinearLayout) rootView, etComment, ivBack, ivMore, tvComment, tvLike, tvSend, tvNickName, tvMood, tvMoodContent, tvTime, tvDate, ivFace, ivMood, ivMoodBg);
        }
        // Converts the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
