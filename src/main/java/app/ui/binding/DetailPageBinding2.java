/*
 * Collects the views of a detail screen: a comment EditText, rounded images, several ImageView
 * icons, LinearLayout rows, ShapeTextView buttons and many TextViews under a ConstraintLayout
 * root, plus a ToolbarBinding. inflate builds the tree from a layout resource and hands it to
 * bind. bind finds thirty child views by id and passes them, with the root, positionally to the
 * thirty-one-argument constructor. Two getters also expose the comment field and the count text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DetailPageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ConstraintLayout bodyLayout;

  /**
   * Filled by bind from the view with id et_comment.
   */
  @NonNull
  public final EditText commentInput;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LinearLayout footerRow;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding built by ToolbarBinding.bind from the view with id status_view.
   */
  @NonNull
  public final ToolbarBinding statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  /**
   * Filled by bind from the view with id tv_comment.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Filled by bind from the view with id tv_like.
   */
  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView replyText;

  /**
   * Filled by bind from the view with id tv_send, while sendButton comes from send_button.
   */
  @NonNull
  public final ShapeTextView followButton;

  /**
   * Filled by bind from the view with id tv_share.
   */
  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ShapeTextView sendButton;

  /**
   * Argument order must stay in step with bind's lookup list. Many neighbouring slots share a type
   * (four ImageViews in a row, several TextViews and three ShapeTextViews), so a swapped pair
   * compiles and silently binds the wrong view.
   */
  public DetailPageBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout bodyLayout, @NonNull EditText commentInput,
      @NonNull FrameLayout titleLayout, @NonNull RoundedImageView avatarImage,
      @NonNull RoundedImageView coverImage, @NonNull ImageView iconImage,
      @NonNull ImageView shareIcon, @NonNull ImageView favoriteIcon,
      @NonNull ImageView backIcon, @NonNull ImageView moreIcon,
      @NonNull ConstraintLayout infoLayout, @NonNull LinearLayout actionRow,
      @NonNull LinearLayout footerRow, @NonNull RelativeLayout headerLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ToolbarBinding statusView,
      @NonNull TextView titleText, @NonNull ShapeTextView actionButton,
      @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull TextView likeText, @NonNull TextView replyText,
      @NonNull ShapeTextView followButton, @NonNull TextView descText,
      @NonNull TextView infoText, @NonNull ShapeTextView sendButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bodyLayout = bodyLayout;
    this.commentInput = commentInput;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.moreIcon = moreIcon;
    this.actionRow = actionRow;
    this.footerRow = footerRow;
    this.contentLayout = contentLayout;
    this.statusView = statusView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.nameText = nameText;
    this.timeText = timeText;
    this.countText = countText;
    this.likeText = likeText;
    this.replyText = replyText;
    this.followButton = followButton;
    this.descText = descText;
    this.infoText = infoText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns countText, which bind fills from id tv_like; likeText comes from like_text instead.
   */
  public TextView getTvLike() {
    return countText;
  }

  /**
   * Returns commentInput, the same EditText as the public field, filled from id et_comment.
   */
  public EditText getEtComment() {
    return commentInput;
  }

  /** Inflates activity_dynamic_detail; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static DetailPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the detached root, so its layout_ attributes
    // take effect only once a parent adds it.
    return bind(inflater.inflate(R.layout.activity_dynamic_detail, null, false));
  }

  @NonNull
  public static DetailPageBinding2 bind(@NonNull View rootView) {
    // The nth id in this list fills the constructor's nth parameter after the root, whatever its
    // name. For example, the twenty-second lookup, tv_comment, becomes nameText.
    return new DetailPageBinding2((ConstraintLayout) rootView,
        rootView.findViewById(R.id.app_bar),
        rootView.findViewById(R.id.bottom_bar),
        rootView.findViewById(R.id.cl_top),
        rootView.findViewById(R.id.body_layout),
        rootView.findViewById(R.id.et_comment),
        rootView.findViewById(R.id.title_layout),
        rootView.findViewById(R.id.avatar_image),
        rootView.findViewById(R.id.cover_image),
        rootView.findViewById(R.id.icon_image),
        rootView.findViewById(R.id.share_icon),
        rootView.findViewById(R.id.favorite_icon),
        rootView.findViewById(R.id.back_icon),
        rootView.findViewById(R.id.more_icon),
        rootView.findViewById(R.id.info_layout),
        rootView.findViewById(R.id.action_row),
        rootView.findViewById(R.id.footer_row),
        rootView.findViewById(R.id.header_layout),
        rootView.findViewById(R.id.content_layout),
        ToolbarBinding.bind(rootView.findViewById(R.id.status_view)),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.action_button),
        rootView.findViewById(R.id.tv_comment),
        rootView.findViewById(R.id.time_text),
        rootView.findViewById(R.id.tv_like),
        rootView.findViewById(R.id.like_text),
        rootView.findViewById(R.id.reply_text),
        rootView.findViewById(R.id.tv_send),
        rootView.findViewById(R.id.tv_share),
        rootView.findViewById(R.id.info_text),
        rootView.findViewById(R.id.send_button));
  }

}
