/*
 * Inflates a comment-thread screen and binds its views, checking that each expected child exists
 * before building the object. inflate looks up twenty-two views in a fixed sequence inside a
 * labeled block and records each id just before its lookup. On the first null result it breaks out
 * and throws a NullPointerException naming that id's resource. Only when every lookup succeeds
 * does it call the constructor, and getters return the stored fields for accessor-style callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alsarex.cn.brand_union.R;

public final class DynamicCommentChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RoundedImageView faceImage;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final ImageView sexImage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hotLabel;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView newLabel;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ShapeTextView sendButton;

  @NonNull
  public final TextView time;

  @NonNull
  public static DynamicCommentChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with a null parent and not attached, so the root comes back detached from any
    // hierarchy.
    View root = inflater.inflate(R.layout.activity_dynamic_comment_child, null, false);
    // Every child is looked up in order; the first missing one is reported after the block
    int id;
    // break missingId leaves the block without reaching the return inside it, so the lines after
    // the block run only after a failed lookup.
    missingId: {
      // id is set before each lookup so that, on break, it still holds the id that failed. If an
      // assignment were moved after its findViewById, the message would name the previous view
      // instead.
      id = R.id.app_bar;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another type under this id throws ClassCastException instead of the missing-view
      // exception.
      AppBarLayout appBar = (AppBarLayout) root.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) root.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }
      id = R.id.cl_reply;
      RelativeLayout clReply = (RelativeLayout) root.findViewById(R.id.cl_reply);
      if (clReply == null) {
        break missingId;
      }
      id = R.id.et_comment;
      EditText commentInput = (EditText) root.findViewById(R.id.et_comment);
      if (commentInput == null) {
        break missingId;
      }
      id = R.id.iv_face;
      RoundedImageView faceImage = (RoundedImageView) root.findViewById(R.id.iv_face);
      if (faceImage == null) {
        break missingId;
      }
      id = R.id.iv_level;
      ImageView levelImage = (ImageView) root.findViewById(R.id.iv_level);
      if (levelImage == null) {
        break missingId;
      }
      id = R.id.iv_like;
      ImageView likeImage = (ImageView) root.findViewById(R.id.iv_like);
      if (likeImage == null) {
        break missingId;
      }
      id = R.id.iv_sex;
      ImageView sexImage = (ImageView) root.findViewById(R.id.iv_sex);
      if (sexImage == null) {
        break missingId;
      }
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }
      id = R.id.rv_comment;
      RecyclerView commentList = (RecyclerView) root.findViewById(R.id.rv_comment);
      if (commentList == null) {
        break missingId;
      }
      id = R.id.tv_comment_count;
      TextView commentCount = (TextView) root.findViewById(R.id.tv_comment_count);
      if (commentCount == null) {
        break missingId;
      }
      id = R.id.tv_comment_name;
      TextView commentName = (TextView) root.findViewById(R.id.tv_comment_name);
      if (commentName == null) {
        break missingId;
      }
      id = R.id.tv_content;
      TextView content = (TextView) root.findViewById(R.id.tv_content);
      if (content == null) {
        break missingId;
      }
      id = R.id.tv_empty_reply;
      TextView emptyReply = (TextView) root.findViewById(R.id.tv_empty_reply);
      if (emptyReply == null) {
        break missingId;
      }
      id = R.id.tv_hot;
      TextView hotLabel = (TextView) root.findViewById(R.id.tv_hot);
      if (hotLabel == null) {
        break missingId;
      }
      id = R.id.tv_like_count;
      TextView likeCount = (TextView) root.findViewById(R.id.tv_like_count);
      if (likeCount == null) {
        break missingId;
      }
      id = R.id.tv_new;
      TextView newLabel = (TextView) root.findViewById(R.id.tv_new);
      if (newLabel == null) {
        break missingId;
      }
      id = R.id.tv_nick_name;
      TextView nickName = (TextView) root.findViewById(R.id.tv_nick_name);
      if (nickName == null) {
        break missingId;
      }
      id = R.id.tv_send;
      ShapeTextView sendButton = (ShapeTextView) root.findViewById(R.id.tv_send);
      if (sendButton == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView time = (TextView) root.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView titleText = (TextView) root.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.view_line1;
      View line = root.findViewById(R.id.view_line1);
      if (line == null) {
        break missingId;
      }
      // Reached only when all twenty-two lookups returned non-null. The root cast still throws
      // ClassCastException unless the top view is a ConstraintLayout.
      return new DynamicCommentChildBinding((ConstraintLayout) root, appBar, clBottom, clReply,
          commentInput, faceImage, levelImage, likeImage, sexImage, refreshLayout, commentList,
          commentCount, commentName, content, emptyReply, hotLabel, likeCount, newLabel, nickName,
          sendButton, time, titleText, line);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_time produces a
    // message ending in id/tv_time.
    String resourceName = root.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with null fields from inflate. concat
    // joins the fixed prefix with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Public, so a caller can supply views found another way. Unlike inflate, it performs no null
   * checks of its own.
   */
  public DynamicCommentChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clBottom,
      @NonNull RelativeLayout clReply, @NonNull EditText commentInput,
      @NonNull RoundedImageView faceImage, @NonNull ImageView levelImage,
      @NonNull ImageView likeImage, @NonNull ImageView sexImage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView commentList,
      @NonNull TextView commentCount, @NonNull TextView commentName, @NonNull TextView content,
      @NonNull TextView emptyReply, @NonNull TextView hotLabel, @NonNull TextView likeCount,
      @NonNull TextView newLabel, @NonNull TextView nickName, @NonNull ShapeTextView sendButton,
      @NonNull TextView time, @NonNull TextView titleText, @NonNull View line) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.faceImage = faceImage;
    this.levelImage = levelImage;
    this.likeImage = likeImage;
    this.sexImage = sexImage;
    this.refreshLayout = refreshLayout;
    this.commentList = commentList;
    this.content = content;
    this.hotLabel = hotLabel;
    this.likeCount = likeCount;
    this.newLabel = newLabel;
    this.nickName = nickName;
    this.sendButton = sendButton;
    this.time = time;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns commentInput, found under id et_comment.
   */
  public EditText getEtComment() {
    return commentInput;
  }

  /**
   * Returns sexImage, found under id iv_sex.
   */
  public ImageView getIvSex() {
    return sexImage;
  }

  /**
   * Returns likeImage, found under id iv_like.
   */
  public ImageView getIvLike() {
    return likeImage;
  }

  /**
   * Returns commentList, found under id rv_comment.
   */
  public RecyclerView getRvComment() {
    return commentList;
  }

  /**
   * Returns content, found under id tv_content.
   */
  public TextView getTvContent() {
    return content;
  }

  /**
   * Returns likeCount, found under id tv_like_count.
   */
  public TextView getTvLikeCount() {
    return likeCount;
  }

  /**
   * Returns nickName, found under id tv_nick_name.
   */
  public TextView getTvNickName() {
    return nickName;
  }

  /**
   * Returns time, found under id tv_time.
   */
  public TextView getTvTime() {
    return time;
  }

  /**
   * Returns hotLabel, found under id tv_hot.
   */
  public TextView getTvHot() {
    return hotLabel;
  }

  /**
   * Returns newLabel, found under id tv_new.
   */
  public TextView getTvNew() {
    return newLabel;
  }

  /**
   * Returns sendButton, found under id tv_send.
   */
  public ShapeTextView getTvSend() {
    return sendButton;
  }
}
