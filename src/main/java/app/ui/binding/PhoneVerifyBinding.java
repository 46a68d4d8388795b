/*
 * Gathers the views of a screen rooted in a ConstraintLayout: a ZPhoneEditText, a password
 * EditText, a VerificationCodeView, two Buttons, close and logo images, a title, and LinearLayouts
 * for third-party options and the agreement, with content and footer layouts. The constructor
 * keeps thirteen of its fifteen arguments, dropping labelText and dividerView. Each kept argument
 * goes to the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.alsarex.brand.garromex.component.VerificationCodeView;
import com.alsarex.brand.garromex.component.ZPhoneEditText;

public final class PhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as the app's own VerificationCodeView, so its own methods can be called without a cast.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final EditText passwordInput;

  /**
   * Typed as ZPhoneEditText rather than EditText, so the subclass's methods can be called
   * directly.
   */
  @NonNull
  public final ZPhoneEditText phoneInput;

  /**
   * primaryButton and secondaryButton are plain Button widgets, unlike the ShapeTextView buttons
   * used in several other bindings here.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final LinearLayout thirdPartyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The argument order differs from the field order, so a caller must pass views by position
   * exactly as listed here. Swapping two views of the same type would compile and bind them to the
   * wrong fields.
   */
  public PhoneVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView labelText,
      @NonNull ImageView closeImage, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ImageView logoImage,
      @NonNull EditText passwordInput, @NonNull ZPhoneEditText phoneInput,
      @NonNull LinearLayout thirdPartyLayout, @NonNull View dividerView,
      @NonNull LinearLayout agreementLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull VerificationCodeView codeView,
      @NonNull ConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.codeView = codeView;
    this.passwordInput = passwordInput;
    this.phoneInput = phoneInput;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.secondaryButton = secondaryButton;
    this.thirdPartyLayout = thirdPartyLayout;
    this.titleText = titleText;
    this.agreementLayout = agreementLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
