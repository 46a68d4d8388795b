/* Stand-in for Android-PickerView's OnOptionsSelectListener (not served): the three wheel positions confirmed. */
package picker.listener;

import android.view.View;

public interface OptionsSelectListener {
    void onOptionsSelect(int first, int second, int third, View view);
}
