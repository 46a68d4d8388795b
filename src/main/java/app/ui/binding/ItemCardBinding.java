/*
 * Binds a LinearLayout-rooted card layout with three image views and seven TextViews. inflate
 * builds the view tree from a layout resource and passes it to bind. bind resolves each child by
 * id and calls the constructor in a fixed order, and the resulting fields let callers fill the
 * avatar and the name, title, content, date, count and tag texts directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tagText;

  /**
   * Seven TextView parameters sit next to each other, so their order here and in bind must match
   * one for one. A swap compiles but shows text in the wrong view.
   */
  public ItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage,
      @NonNull RoundedImageView avatarImage, @NonNull ImageView thumbImage,
      @NonNull TextView nameText, @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull TextView countText,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.titleText = titleText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.countText = countText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates receive_express_card; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false yields the detached root, whose layout_ attributes
    // apply only once a parent adds it.
    return bind(inflater.inflate(R.layout.receive_express_card, null, false));
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each id fills the parameter at the same position. For example, the seventh lookup,
    // time_text, lands in the timeText slot, and badge_image and thumb_image fill the two plain
    // ImageView slots. The root cast requires a LinearLayout at the top of the layout.
    return new ItemCardBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.badge_image),
        rootView.findViewById(R.id.avatar_image),
        rootView.findViewById(R.id.thumb_image),
        rootView.findViewById(R.id.name_text),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.time_text),
        rootView.findViewById(R.id.content_text),
        rootView.findViewById(R.id.date_text),
        rootView.findViewById(R.id.count_text),
        rootView.findViewById(R.id.tag_text));
  }

}
