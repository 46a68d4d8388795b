/*
 * Binds a form whose root is a CardView and which exposes six EditText fields and one plain View,
 * all assigned once by the constructor. getRoot returns the CardView, so callers that embed this
 * form get a card rather than a ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

// 编辑表单布局绑定
public final class EditFormBinding3 implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final EditText notifyTime;

    @NonNull
    public final EditText attendDay;

    @NonNull
    public final EditText offSet;

    @NonNull
    public final EditText fixedStartTime;

    @NonNull
    public final EditText fixedEndTime;

    @NonNull
    public final EditText title;

    @NonNull
    public final View view;

    /**
     * The six EditText parameters share one type, so they are matched only by position:
     * notifyTime, attendDay, offSet, fixedStartTime, fixedEndTime, then title. A reordered call
     * compiles and binds the wrong fields.
     */
    public EditFormBinding3(
            @NonNull CardView rootView,
            @NonNull EditText notifyTime,
            @NonNull EditText attendDay,
            @NonNull EditText offSet,
            @NonNull EditText fixedStartTime,
            @NonNull EditText fixedEndTime,
            @NonNull EditText title,
            @NonNull TextView textView,
            @NonNull View view) {
        this.rootView = rootView;
        this.notifyTime = notifyTime;
        this.attendDay = attendDay;
        this.offSet = offSet;
        this.fixedStartTime = fixedStartTime;
        this.fixedEndTime = fixedEndTime;
        this.title = title;
        this.view = view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
