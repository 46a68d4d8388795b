/* Stand-in for Android-PickerView's PickerOptions (not served): how an OptionsPicker looks and whom it tells. */
package picker.config;

import android.content.Context;
import android.view.ViewGroup;

import picker.listener.OptionsSelectListener;

public class PickerConfig {
    public static final int TYPE_OPTIONS = 1;

    public final int type;
    public Context context;
    public ViewGroup decorView;
    public OptionsSelectListener optionsSelectListener;
    public String titleText = "";
    /**
     * Unlike the library's, the stub picker never reads these wheel colour and size fields.
     */
    public int textColorCenter;
    public int textColorOut;
    public int backgroundColor;
    public int titleBackgroundColor;
    public int dividerColor;
    public int titleColor;
    public int contentTextSize;
    public int itemsVisibleCount;

    public PickerConfig(int type) {
        this.type = type;
    }
}
