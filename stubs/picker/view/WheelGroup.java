/*
 * Stand-in for Android-PickerView's WheelOptions (not served): three linked wheels; the second
 * and third list the items that belong to the selection of the wheel before them.
 */
package picker.view;

import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class WheelGroup {
    public List firstItems;
    public List secondItems;
    public List thirdItems;
    public WheelView firstWheel;
    public WheelView secondWheel;
    public WheelView thirdWheel;
    public OnItemSelectedListener firstSelectedListener;
    public OnItemSelectedListener secondSelectedListener;
    public OnItemSelectedListener changeListener;

    public WheelGroup(View view) {
        // Unlike the library, the wheels are created here, not found in the view.
        firstWheel = new WheelView(view.getContext());
        secondWheel = new WheelView(view.getContext());
        thirdWheel = new WheelView(view.getContext());
    }
}
