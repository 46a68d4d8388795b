/*
 * Holds the views of the goods poster card under a NestedScrollView root, all supplied by the
 * caller. There is no inflate or bind, so nothing here looks views up or checks them. getRoot
 * returns the scroll view given to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the views of the goods poster card; all ten arguments are stored unchanged.
 */
public final class GoodsBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the card's content can scroll when it is taller than the
   * space it is shown in.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * goodsImage and goodsCoverImage are both RoundedImageView fields. The constructor takes them in
   * that order, so swapped arguments would swap the images without any error.
   */
  @NonNull
  public final RoundedImageView goodsImage;

  @NonNull
  public final RoundedImageView goodsCoverImage;

  /**
   * Only qrImage is a plain ImageView; the other two images must be RoundedImageView instances.
   */
  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final TextView originPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userNameText;

  public GoodsBinding(@NonNull NestedScrollView rootView, @NonNull RoundedImageView goodsImage,
      @NonNull RoundedImageView goodsCoverImage, @NonNull ImageView qrImage,
      @NonNull LinearLayout infoLayout, @NonNull TextView inviteCodeText,
      @NonNull TextView originPriceText, @NonNull TextView priceText,
      @NonNull TextView titleText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsCoverImage = goodsCoverImage;
    this.qrImage = qrImage;
    this.infoLayout = infoLayout;
    this.inviteCodeText = inviteCodeText;
    this.originPriceText = originPriceText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
