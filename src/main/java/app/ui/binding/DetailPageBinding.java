/*
 * Binds a page rooted in a ConstraintLayout that holds a cover image, title, subtitle, price and
 * description texts, a tag row, and a buy button and a follow button inside a scroll view. inflate
 * builds the tree from R.layout.activity_sd_store_coupon and passes fifteen views to the
 * constructor, which stores twelve. It then fills likeView separately, so likeView is set only on
 * bindings that come from inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.alsarex.cn.brand_union.R;
import com.library.common.view.ShapeTextView;

public final class DetailPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view passed as backButton, which inflate finds by R.id.back_button.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView priceText;

  /**
   * Holds the coverLayout argument, found by R.id.cover_layout.
   */
  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final ShapeTextView buyButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the actionText argument, which inflate finds by R.id.btn_go_get.
   */
  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /** The like button of the coupon page, looked up by inflate. */
  public ImageView likeView;

  /**
   * actionBar, coverOverlay and titleStatus are accepted but not stored.
   */
  public DetailPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull ShapeTextView actionText,
      @NonNull ConstraintLayout backButton, @NonNull ConstraintLayout coverLayout,
      @NonNull ImageView coverImage, @NonNull ImageView coverOverlay,
      @NonNull LinearLayout tagLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleStatus, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView priceText, @NonNull ShapeTextView buyButton, @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.headerLayout = backButton;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.infoLayout = coverLayout;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.buyButton = buyButton;
    this.scrollView = scrollView;
    this.followButton = actionText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the coupon page; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the layout's own root comes back unattached and
    // its layout_ attributes are not applied. The caller must add getRoot to a parent or window.
    View root = inflater.inflate(R.layout.activity_sd_store_coupon, null, false);
    // The cast needs the layout's root element to be a ConstraintLayout, or a ClassCastException
    // is thrown. findViewById returns null for any id missing from the layout, and these results
    // reach the constructor unchecked, so the @NonNull fields hold only if the layout contains
    // every id.
    DetailPageBinding binding = new DetailPageBinding((ConstraintLayout) root,
        root.findViewById(R.id.action_bar), root.findViewById(R.id.btn_go_get),
        root.findViewById(R.id.back_button), root.findViewById(R.id.cover_layout),
        root.findViewById(R.id.cover_image), root.findViewById(R.id.cover_overlay),
        root.findViewById(R.id.tag_layout), root.findViewById(R.id.scroll_view),
        root.findViewById(R.id.title_status), root.findViewById(R.id.title_text),
        root.findViewById(R.id.subtitle_text), root.findViewById(R.id.price_text),
        root.findViewById(R.id.buy_button), root.findViewById(R.id.description_text));
    // Assigned after construction because the constructor has no parameter for it. A binding built
    // by calling the constructor directly leaves it null, and because the field is not final,
    // callers can also replace it.
    binding.likeView = root.findViewById(R.id.likeView);
    return binding;
  }

}
