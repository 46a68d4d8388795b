/*
 * Binds a ConstraintLayout screen with a ShapeTextView button, a RoundedImageView, a nested
 * layout, several TextViews and a toolbar sub-binding. inflate creates the tree from a layout
 * resource and sends it to bind. bind finds each child by id, wraps the toolbar view with
 * ToolbarBinding.bind, and calls the constructor, after which callers reach the button and the
 * rounded image through fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import binding.ToolbarBinding;
import com.library.common.view.ShapeTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final RoundedImageView avatarImage;

  /**
   * The parameters after infoLayout mix TextView and ToolbarBinding, and bind must pass them in
   * exactly this order. The last three slots are all TextView, so swapping them would compile
   * unnoticed.
   */
  public ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView actionButton, @NonNull RoundedImageView avatarImage,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ToolbarBinding toolbar, @NonNull TextView countText,
      @NonNull TextView levelText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates activity_manual_authentic; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the detached root, so its layout_ attributes
    // wait for a parent to add it.
    return bind(inflater.inflate(R.layout.activity_manual_authentic, null, false));
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // The view at the toolbar id is wrapped in a ToolbarBinding before the call, since that slot
    // takes a binding rather than a View. Each other id fills the parameter at the same position.
    return new ProfileHeaderBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.action_button),
        rootView.findViewById(R.id.avatar_image),
        rootView.findViewById(R.id.info_layout),
        rootView.findViewById(R.id.name_text),
        rootView.findViewById(R.id.subtitle_text),
        ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        rootView.findViewById(R.id.count_text),
        rootView.findViewById(R.id.level_text),
        rootView.findViewById(R.id.tag_text));
  }

}
