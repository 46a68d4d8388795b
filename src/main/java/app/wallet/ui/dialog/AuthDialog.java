/*
 * Non-cancellable confirmation dialog. The constructor inflates its card layout, checks that the
 * three required child views exist, builds a CardBinding and wires the clicks. Tapping the
 * binding's view field just dismisses; tapping its text field dismisses and then runs onConfirm if
 * one is set. initViews does nothing, so all setup happens in the constructor.
 */
package app.wallet.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alsarex.cn.brand_union.R;

import app.ui.binding.CardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.BaseDialog;

/**
 * 认证弹框
 */
public final class AuthDialog extends BaseDialog {
    /**
     * Optional action run after the dialog is dismissed by the text-field tap; it is read when the
     * click happens, so it may be set or cleared at any time before that tap.
     */
    @Nullable
    public Function0<Unit> onConfirm;
    public CardBinding binding;

    public AuthDialog(@NotNull Context context) {
        super(context);
        // In this class only the two click handlers below dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_authentication, null, false);
        // 记录当前查找的控件 ID，缺失时用于异常信息
        int missingId = R.id.tv_btn_action;
        TextView actionView = (TextView) view.findViewById(R.id.tv_btn_action);
        // Lookups run in order and missingId is advanced before each one, so the exception names
        // the first view that is missing.
        if (actionView != null) {
            missingId = R.id.tv_dialog_title;
            TextView dialogTitleView = (TextView) view.findViewById(R.id.tv_dialog_title);
            if (dialogTitleView != null) {
                missingId = R.id.v_close;
                View closeView = view.findViewById(R.id.v_close);
                if (closeView != null) {
                    // The inflated root must be a CardView; any other root type would throw
                    // ClassCastException here.
                    CardView root = (CardView) view;
                    this.binding = new CardBinding(root, actionView, dialogTitleView, closeView);
                    setContentView(root);
                    // The binding fields are re-read and null-checked before wiring. Only the
                    // view and text fields are given click handlers.
                    CardBinding cardBinding = this.binding;
                    if (cardBinding != null) {
                        View caView = cardBinding.view;
                        if (caView != null) {
                            caView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dismiss();
                                }
                            });
                        }
                    }
                    CardBinding binding2 = this.binding;
                    if (binding2 != null) {
                        TextView caView = binding2.text;
                        if (caView != null) {
                            caView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Dismissal comes before the callback, so onConfirm runs with
                                    // the dialog already closing.
                                    AuthDialog.this.dismiss();
                                    if (onConfirm != null) {
                                        Function0<Unit> function0 = onConfirm;
                                        Unit unit = function0.invoke();
                                    }
                                }
                            });
                        }
                    }
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {

    }
}
