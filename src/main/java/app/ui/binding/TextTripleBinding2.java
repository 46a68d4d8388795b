/*
 * Holds a title and two TextViews named onDutyTime and offDutyTime, plus a plain View, under a
 * root typed as View. The constructor assigns all five, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

// 文本三件套布局绑定
public final class TextTripleBinding2 implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView onDutyTime;

    @NonNull
    public final TextView offDutyTime;

    @NonNull
    public final View view;

    /**
     * The three TextViews are positional: titleTextView, then onDutyTime, then offDutyTime.
     */
    public TextTripleBinding2(
            @NonNull View rootView,
            @NonNull TextView titleTextView,
            @NonNull TextView onDutyTime,
            @NonNull TextView offDutyTime,
            @NonNull View view) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.onDutyTime = onDutyTime;
        this.offDutyTime = offDutyTime;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
