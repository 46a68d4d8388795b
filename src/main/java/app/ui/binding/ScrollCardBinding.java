package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Scrolling card; only the image and title are kept.
 */
public final class ScrollCardBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView dataImage;

  @NonNull
  public final TextView titleText;

  /**
   * autherLayout, authorText and descText are required non-null but discarded.
   */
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

}
