/*
 * Builds a two-button dialog from dialog_setting_common and offers chained setters for its title,
 * button texts and text colors. The constructor inflates the layout, checks each required view,
 * wraps them in a CardInfoBinding and attaches click listeners. The left button only closes the
 * dialog, while the right one first runs the onCreate callback. Callers assign onCreate to act on
 * the right button.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui.binding.CardInfoBinding;
import com.alsarex.cn.brand_union.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.BaseDialog;

/**
 * 通用选择弹窗
 */

public final class CommonDialog extends BaseDialog {

    /**
     * Run by the right button's listener just before the dialog is dismissed. If it is left null,
     * the right button only dismisses.
     */
    public Function0<Unit> onCreate;
    public CardInfoBinding binding;

    public CommonDialog(@NotNull Context context) {
        super(context);
        // Back presses and taps outside cannot close the dialog, so it closes only through
        // dismiss, which both buttons call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_setting_common, null, false);
        // id of the view looked up last, reported if it is missing
        int missingId = R.id.tv_btn_left;
        TextView leftButton = (TextView) view.findViewById(R.id.tv_btn_left);
        if (leftButton != null) {
            missingId = R.id.tv_btn_right;
            TextView rightButton = (TextView) view.findViewById(R.id.tv_btn_right);
            if (rightButton != null) {
                missingId = R.id.tv_dialog_title;
                TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
                if (titleView != null) {
                    missingId = R.id.v_gap_horizon;
                    View gapHorizon = view.findViewById(R.id.v_gap_horizon);
                    if (gapHorizon != null) {
                        missingId = R.id.v_gap_vertical;
                        View gapVertical = view.findViewById(R.id.v_gap_vertical);
                        if (gapVertical != null) {
                            // The layout's root must be a CardView; any other root throws
                            // ClassCastException here.
                            CardView cardView = (CardView) view;
                            binding = new CardInfoBinding(cardView, leftButton, rightButton, titleView, gapHorizon, gapVertical);
                            setContentView(cardView);

                            // Arguments are passed by position, so the binding's titleText is the
                            // left button and subtitleText is the right one. Index 0 selects
                            // dismiss-only behaviour in DialogButtonListener, and index 1 selects
                            // callback-then-dismiss.
                            binding.titleText.setOnClickListener(new DialogButtonListener(0,  this));
                            binding.subtitleText.setOnClickListener(new DialogButtonListener(1, this));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }

    @NotNull
    public final CommonDialog setTitle(@NotNull String title){
        // binding is always set once the constructor returns, so this check matters only if the
        // public field is reassigned. Each setter returns this so that calls can be chained.
        if (binding != null) {
            binding.valueText.setText(title);
        }
        return this;
    }

    @NotNull
    public final CommonDialog setLeftText(@NotNull String leftText){
        if (binding != null) {
            binding.titleText.setText(leftText);
        }
        return this;
    }

    @NotNull
    public final CommonDialog setLeftTextColor(int leftTextColorId){
        if (binding != null) {
            binding.titleText.setTextColor(leftTextColorId);
        }
        return this;
    }

    @NotNull
    public final CommonDialog setRightText(@NotNull String rightText){
        if (binding != null) {
            binding.subtitleText.setText(rightText);
        }
        return this;
    }

    @NotNull
    public final CommonDialog setRightTextColor(int rightTextColorId){
        if (binding != null) {
            binding.subtitleText.setTextColor(rightTextColorId);
        }
        return this;
    }
}
