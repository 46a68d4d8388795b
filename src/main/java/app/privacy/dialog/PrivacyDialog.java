/*
 * Non-cancelable dialog that inflates a card layout, turns two phrases of its body text into bold,
 * tappable links and forwards taps on its action button and subtitle text to a listener. initViews
 * finds every required view and throws naming the first one absent; each phrase gets a span that
 * opens a web page through the dialog's context. The window is centered at a fixed share of the
 * display width.
 */
package app.privacy.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.library.common.view.ShapeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.alsarex.cn.brand_union.R;

import app.ui.binding.CardDetailBinding;
import ui.BaseDialog;

/**
 * 用户条款
 */
public class PrivacyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Holds the views found in initViews; null until initViews has succeeded.
     */
    public CardDetailBinding binding;

    public PrivacyDialog(Context context) {
        super(context);
        // Back-key presses and taps outside the card leave the dialog open, so it is closed only
        // by code reacting to its buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void setWidthPercent(float percent) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = dialogWindow.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.78); // 宽度设置为屏幕的0.78
        dialogWindow.setAttributes(p);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Inflated without a parent so the root can be cast to CardView below and used directly as
        // the content view; a root of another type makes that cast throw.
        View root = getLayoutInflater().inflate(R.layout.dialog_privacy_protect, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.nestedScrollview;
        NestedScrollView scrollView = (NestedScrollView) root.findViewById(R.id.nestedScrollview);
        // Each lookup is nested under the previous one and first updates missingId, so the
        // exception below names the first view that was not found.
        if (scrollView != null) {
            missingId = R.id.tv_agree_go;
            ShapeTextView agreeButton = (ShapeTextView) root.findViewById(R.id.tv_agree_go);
            if (agreeButton != null) {
                missingId = R.id.tv_content;
                TextView contentView = (TextView) root.findViewById(R.id.tv_content);
                if (contentView != null) {
                    missingId = R.id.tv_not_agree;
                    TextView notAgreeView = (TextView) root.findViewById(R.id.tv_not_agree);
                    if (notAgreeView != null) {
                        missingId = R.id.tv_title;
                        TextView titleView = (TextView) root.findViewById(R.id.tv_title);
                        if (titleView != null) {
                            CardView cardView = (CardView) root;
                            binding = new CardDetailBinding(cardView, scrollView, agreeButton, contentView, notAgreeView, titleView);
                            setContentView(cardView);
                            // The string must contain both bracketed phrases: indexOf gives -1 for
                            // an absent one, producing a range that setSpan rejects with an
                            // exception; e.g. a first phrase at index 10 spans 10 to 18.
                            String title = getContext().getString(R.string.home_protect);
                            SpannableString ss = new SpannableString(title);
                            int oneStart = title.indexOf("《用户使用协议》");
                            int oneEnd = oneStart + "《用户使用协议》".length();
                            int sceneStart = title.indexOf("《“大牌学生会”个人信息保护政策》");
                            int sceneEnd = sceneStart + "《“大牌学生会”个人信息保护政策》".length();
                            // Bold and clickable spans cover identical ranges, so exactly the bold
                            // text is tappable.
                            ss.setSpan(new StyleSpan(Typeface.BOLD), oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new StyleSpan(Typeface.BOLD), sceneStart, sceneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new UserAgreementSpan(this), oneStart, oneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new PersonalInfoSpan(this), sceneStart, sceneEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            binding.descriptionText.setText(ss);
                            // Without LinkMovementMethod the TextView does not deliver touches to
                            // the clickable spans; the transparent highlight hides the color shown
                            // while a link is pressed.
                            binding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.descriptionText.setHighlightColor(Color.TRANSPARENT);

                            // Both views share this dialog as their listener, so whoever handles
                            // onClick must tell them apart by the view passed on.
                            binding.actionButton.setOnClickListener(this);
                            binding.subtitleText.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId tells which
        // view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When no clickListener is set the tap is only tracked; analytics is reported after the
        // listener has run.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
