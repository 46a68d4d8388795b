/*
 * Builds a card rooted in a NestedScrollView from R.layout.receive_qr_card and keeps its data
 * image and title text. inflate hands the new root to bind, which can also be used on a root that
 * is already inflated. bind finds five children, and the constructor drops autherLayout,
 * authorText and descText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import com.alsarex.cn.brand_union.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView dataImage;

  @NonNull
  public final TextView titleText;

  public ScrollCardBinding(@NonNull NestedScrollView rootView, @NonNull ImageView dataImage,
                            @NonNull LinearLayout autherLayout, @NonNull TextView authorText,
                            @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.dataImage = dataImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates receive_qr_card; each view is looked up by its id and handed in constructor order. */
  @NonNull
  public static ScrollCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is unattached and its root layout params
    // are not applied until the caller adds it to a parent.
    return bind(inflater.inflate(R.layout.receive_qr_card, null, false));
  }

  @NonNull
  public static ScrollCardBinding bind(@NonNull View rootView) {
    // The cast needs the layout root to be a NestedScrollView, and the five lookups are passed to
    // the constructor without null checks.
    return new ScrollCardBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.data_image),
        rootView.findViewById(R.id.auther_layout),
        rootView.findViewById(R.id.author_text),
        rootView.findViewById(R.id.title_text),
        rootView.findViewById(R.id.desc_text));
  }

}
