/*
 * Six-box verification code dialog. The constructor inflates the layout, checks that six EditTexts
 * plus a title and a close view exist, and wires the binding's view field to dismiss. initViews
 * attaches a TextWatcher to each box: once a box has text, it either submits when all six are
 * filled or moves focus to the next box in the order notifyTime, attendDay, offSet,
 * fixedStartTime, fixedEndTime, title. submitCode joins the six texts, hands them to
 * onCodeComplete and dismisses; show focuses the first box and raises the keyboard.
 */
package app.wallet.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.utils.ActivityUtils;

import com.alsarex.cn.brand_union.R;

import app.ui.binding.EditFormBinding3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.BaseDialog;

/**
 * 验证码输入弹框
 */
public final class VerifyCodeDialog extends BaseDialog {
    /**
     * Created in the constructor once every view is found; the watchers and helpers still
     * null-check it and its fields, treating a missing box as empty.
     */
    public EditFormBinding3 binding;

    /**
     * Receives the joined text of the six boxes. It is read when submitCode runs, so it may be
     * assigned after construction; when it is null the code is discarded, but the dialog still
     * closes.
     */
    @Nullable
    public Function1<? super String, Unit> onCodeComplete;

    public VerifyCodeDialog(@NotNull Context context) {
        super(context);
        // Back and outside taps cannot close the dialog; in this class it closes only through the
        // binding's view click or submitCode.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Inflated without a parent; the root becomes the content view only after every child
        // check passes.
        View view = getLayoutInflater().inflate(R.layout.dialog_verify_code_input, null, false);
        // 记录当前查找的控件 ID，缺失时用于异常信息
        int missingId = R.id.et_input_1;
        // Each lookup first moves missingId to the ID it is about to check, so the exception below
        // names the first view absent from the layout; for example, a layout lacking et_input_4
        // fails with that name after inputs 1 to 3 are found.
        EditText input1 = (EditText) view.findViewById(R.id.et_input_1);
        if (input1 != null) {
            missingId = R.id.et_input_2;
            EditText input2 = (EditText) view.findViewById(R.id.et_input_2);
            if (input2 != null) {
                missingId = R.id.et_input_3;
                EditText input3 = (EditText) view.findViewById(R.id.et_input_3);
                if (input3 != null) {
                    missingId = R.id.et_input_4;
                    EditText input4 = (EditText) view.findViewById(R.id.et_input_4);
                    if (input4 != null) {
                        missingId = R.id.et_input_5;
                        EditText input5 = (EditText) view.findViewById(R.id.et_input_5);
                        if (input5 != null) {
                            missingId = R.id.et_input_6;
                            EditText input6 = (EditText) view.findViewById(R.id.et_input_6);
                            if (input6 != null) {
                                missingId = R.id.tv_dialog_title;
                                TextView dialogTitleView = (TextView) view.findViewById(R.id.tv_dialog_title);
                                if (dialogTitleView != null) {
                                    missingId = R.id.v_close;
                                    View closeView = view.findViewById(R.id.v_close);
                                    if (closeView != null) {
                                        // The layout root must be a CardView, since it is cast
                                        // directly and used as the content view.
                                        CardView root = (CardView) view;
                                        // The six inputs are passed in layout order; the watchers
                                        // in initViews follow the binding's field order.
                                        this.binding = new EditFormBinding3(root, input1, input2, input3, input4, input5, input6, dialogTitleView, closeView);
                                        setContentView(root);
                                        EditFormBinding3 binding = this.binding;
                                        if (binding != null) {
                                            View caView = binding.view;
                                            if (caView != null) {
                                                // Tapping this view closes without submitting, and
                                                // onCodeComplete is not called.
                                                caView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        dismiss();
                                                    }
                                                });
                                            }
                                        }
                                        // The success path returns early; the exception below is
                                        // reached only when a lookup returned null.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing ID for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Attaches one watcher per box. Watchers act only in afterTextChanged and only on non-empty
     * text, so deleting a digit never moves focus or submits. Each block re-reads this.binding and
     * adds no watcher when the binding or that box is null.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // 第一个输入框
        EditFormBinding3 binding = this.binding;
        EditText editText;
        if (binding != null) {
            editText = binding.notifyTime;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    // The other two callbacks are required by TextWatcher and left empty; all
                    // logic is in afterTextChanged, which runs after the edit is applied.
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    // Any non-empty content counts; the length of the text is not checked here.
                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，跳转到下一个输入框
                        if (s != null && s.length() != 0) {
                            // 检查是否已经填写完成
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                // Completion is checked before moving focus, so filling the last
                                // empty box from anywhere submits at once; for example, with boxes
                                // 2 to 6 already filled, a digit typed in box 1 submits instead of
                                // focusing box 2.
                                submitCode(VerifyCodeDialog.this);
                            } else {
                                // 获取焦点到下一个输入框
                                EditFormBinding3 binding2 = VerifyCodeDialog.this.binding;
                                EditText editText2;
                                if (binding2 != null) {
                                    editText2 = binding2.attendDay;
                                    if (editText2 != null) {
                                        // Focus always goes to the fixed next box, attendDay, even
                                        // if it already holds text; it does not search for the
                                        // first empty box.
                                        editText2.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        // 第二个输入框
        binding = this.binding;
        if (binding != null) {
            editText = binding.attendDay;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，跳转到下一个输入框
                        if (s != null && s.length() != 0) {
                            // Same rule as the first box: submit when all six are filled,
                            // otherwise move on to offSet.
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                submitCode(VerifyCodeDialog.this);
                            } else {
                                EditFormBinding3 binding3 = VerifyCodeDialog.this.binding;
                                EditText editText3;
                                if (binding3 != null) {
                                    editText3 = binding3.offSet;
                                    if (editText3 != null) {
                                        editText3.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        // 第三个输入框
        binding = this.binding;
        if (binding != null) {
            editText = binding.offSet;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，跳转到下一个输入框
                        if (s != null && s.length() != 0) {
                            // Third box: submits when complete, else focuses fixedStartTime.
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                submitCode(VerifyCodeDialog.this);
                            } else {
                                EditFormBinding3 binding3 = VerifyCodeDialog.this.binding;
                                EditText editText3;
                                if (binding3 != null) {
                                    editText3 = binding3.fixedStartTime;
                                    if (editText3 != null) {
                                        editText3.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        // 第四个输入框
        binding = this.binding;
        if (binding != null) {
            editText = binding.fixedStartTime;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，跳转到下一个输入框
                        if (s != null && s.length() != 0) {
                            // Fourth box: submits when complete, else focuses fixedEndTime.
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                submitCode(VerifyCodeDialog.this);
                            } else {
                                EditFormBinding3 binding3 = VerifyCodeDialog.this.binding;
                                EditText editText3;
                                if (binding3 != null) {
                                    editText3 = binding3.fixedEndTime;
                                    if (editText3 != null) {
                                        editText3.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        // 第五个输入框
        binding = this.binding;
        if (binding != null) {
            editText = binding.fixedEndTime;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，跳转到下一个输入框
                        if (s != null && s.length() != 0) {
                            // Fifth box: submits when complete, else focuses title, the last box.
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                submitCode(VerifyCodeDialog.this);
                            } else {
                                EditFormBinding3 binding3 = VerifyCodeDialog.this.binding;
                                EditText editText3;
                                if (binding3 != null) {
                                    editText3 = binding3.title;
                                    if (editText3 != null) {
                                        editText3.requestFocus();
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
        // 第六个输入框
        binding = this.binding;
        if (binding != null) {
            editText = binding.title;
            if (editText != null) {
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) { }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // 当输入内容不为空时，提交验证码
                        if (s != null && s.length() != 0) {
                            // The last box has no next box; if an earlier box is still empty,
                            // typing here does nothing and focus stays put.
                            if (isCodeFilled(VerifyCodeDialog.this)) {
                                submitCode(VerifyCodeDialog.this);
                            }
                        }
                    }
                });
            }
        }

    }

    // 检查是否所有输入框都已填写内容
    public static boolean isCodeFilled(VerifyCodeDialog dialog) {
        // Despite its name, hasText is true when a box is empty or unavailable: it starts true and
        // becomes false only for a box with at least one character.
        EditFormBinding3 binding = dialog.binding;
        EditText editText;
        boolean hasText = true;
        if (binding != null) {
            editText = binding.notifyTime;
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        // Returns false at the first empty box; a null binding leaves every check true, so the
        // result is false.
        if (hasText) return false;
        // 此处也要判断第二个输入框是否为空
        binding = dialog.binding;
        hasText = true;
        if (binding != null) {
            editText = binding.attendDay;
            // A null box leaves hasText true, so a missing field counts as empty and blocks
            // completion.
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        if (hasText) return false;
        // 此处也要判断第三个输入框是否为空
        binding = dialog.binding;
        hasText = true;
        if (binding != null) {
            editText = binding.offSet;
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        if (hasText) return false;
        // 此处也要判断第四个输入框是否为空
        binding = dialog.binding;
        hasText = true;
        if (binding != null) {
            editText = binding.fixedStartTime;
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        if (hasText) return false;
        // 此处也要判断第五个输入框是否为空
        binding = dialog.binding;
        hasText = true;
        if (binding != null) {
            editText = binding.fixedEndTime;
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        if (hasText) return false;
        // 此处也要判断第六个输入框是否为空
        binding = dialog.binding;
        hasText = true;
        if (binding != null) {
            editText = binding.title;
            if (editText != null) {
                hasText = !(editText.getText() != null && editText.getText().length() != 0);
            }
        }
        // Reached only when the first five boxes had text; the result is true only if the sixth
        // does too. For example, texts 1,2,3,4,5,"" give false here, while 1,2,3,4,5,6 give true.
        return !hasText;
    }

    /**
     * Joins the six box texts in binding field order, runs onCodeComplete with the result, then
     * dismisses. A null binding or box contributes an empty string; for example, boxes 1,2,3,4,5,6
     * give "123456", and a missing third box gives "12456".
     */
    public static void submitCode(VerifyCodeDialog dialog) {
        // 提交验证码
        StringBuilder codeStr = new StringBuilder();
        // Each append uses toString() of the box's Editable or of "", so the builder receives
        // plain text rather than the live editable.
        StringBuilder withFirst = codeStr.append(
                (dialog.binding != null && dialog.binding.notifyTime != null
                        ? dialog.binding.notifyTime.getText()
                        : "")
                .toString());
        StringBuilder withSecond = withFirst.append(
                (dialog.binding != null && dialog.binding.attendDay != null
                        ? dialog.binding.attendDay.getText()
                        : "")
                .toString());
        StringBuilder withThird = withSecond.append(
                (dialog.binding != null && dialog.binding.offSet != null
                        ? dialog.binding.offSet.getText()
                        : "")
                .toString());
        StringBuilder withFourth = withThird.append(
                (dialog.binding != null && dialog.binding.fixedStartTime != null
                        ? dialog.binding.fixedStartTime.getText()
                        : "")
                .toString());
        StringBuilder withFifth = withFourth.append(
                (dialog.binding != null && dialog.binding.fixedEndTime != null
                        ? dialog.binding.fixedEndTime.getText()
                        : "")
                .toString());
        StringBuilder withSixth = withFifth.append(
                (dialog.binding != null && dialog.binding.title != null
                        ? dialog.binding.title.getText()
                        : "")
                .toString());
        // No length or digit check happens here; in this class, calls come only after isCodeFilled
        // confirmed six non-empty boxes.
        String code = withSixth.toString();
        // 触发回调
        if (dialog.onCodeComplete != null) {
            // Read through dialog.onCodeComplete on each call, so the value current at submit time
            // is used.
            Function1<? super String, Unit> callback = dialog.onCodeComplete;
            // The Unit result is unused; the callback runs while the dialog is still showing.
            Unit result = callback.invoke(code);
        }
        // Dismissal happens even without a callback, so a completed code always closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void show() {
        // The window is shown first, so the box is on screen before it takes focus and the
        // keyboard is requested.
        super.show();
        // 触发 firstField 的焦点和弹出键盘
        EditFormBinding3 binding = this.binding;
        EditText editText;
        if (binding != null) {
            editText = binding.notifyTime;
            if (editText != null) {
                editText.requestFocus();
                // The keyboard targets the first box, the start of the focus chain.
                ActivityUtils.showSoftInput(getContext(), editText);
            }
        }
    }
}
