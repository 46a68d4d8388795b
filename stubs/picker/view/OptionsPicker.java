/*
 * Stand-in for Android-PickerView's OptionsPickerView (not served): a bottom sheet over the
 * activity with a cancel and a confirm button above three linked wheels; confirm reports the
 * wheel positions to the config's OptionsSelectListener and closes it.
 */
package picker.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import picker.config.PickerConfig;

public class OptionsPicker<T> {
    public final PickerConfig config;
    public final WheelGroup wheelGroup;
    public final ViewGroup rootView;
    public final ViewGroup contentContainer;
    public final Animation inAnimation;
    public boolean showing;

    public OptionsPicker(PickerConfig config) {
        this.config = config;
        FrameLayout root = new FrameLayout(config.context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());
        rootView = root;

        LinearLayout content = new LinearLayout(config.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(config.backgroundColor);
        content.setClickable(true);
        contentContainer = content;

        LinearLayout titleBar = new LinearLayout(config.context);
        titleBar.setBackgroundColor(config.titleBackgroundColor);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView title = button(config.titleText);
        title.setGravity(Gravity.CENTER);
        TextView confirm = button("确定");
        confirm.setOnClickListener(v -> confirm(v));
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(confirm);
        content.addView(titleBar);

        wheelGroup = new WheelGroup(content);
        LinearLayout wheels = new LinearLayout(config.context);
        for (View wheel : new View[]{wheelGroup.firstWheel, wheelGroup.secondWheel, wheelGroup.thirdWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(wheels);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
    }

    private void confirm(View view) {
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(wheelGroup.firstWheel.getCurrentItem(),
                    wheelGroup.secondWheel.getCurrentItem(), wheelGroup.thirdWheel.getCurrentItem(), view);
        }
        dismiss();
    }

    private TextView button(String text) {
        TextView view = new TextView(config.context);
        view.setText(text);
        view.setTextColor(config.titleColor == 0 ? Color.BLACK : config.titleColor);
        int padding = (int) (16 * config.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        return view;
    }

    /** Finds the activity's content frame to show in, unless the config names one. */
    public void prepareShow() {
        // The default is the activity's content frame, where the library uses the window's decor
        // view, and nothing is attached here and no animation starts.
        if (config.decorView == null) {
            config.decorView = ((Activity) config.context).findViewById(android.R.id.content);
        }
    }

    public boolean isShowing() {
        return showing && rootView.getParent() != null;
    }

    public void dismiss() {
        // The sheet is removed at once, unlike the library, which plays a slide-out animation
        // first and removes it when that ends.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        showing = false;
    }
}
