/* Stand-in for Android-PickerView's third-wheel listener (not served): passes the change on to the group's change listener. */
package picker.view;

import com.contrarywind.listener.OnItemSelectedListener;

public class ThirdWheelListener implements OnItemSelectedListener {
    public final WheelGroup wheels;

    public ThirdWheelListener(WheelGroup wheels) {
        this.wheels = wheels;
    }

    @Override
    public void onItemSelected(int index) {
        if (wheels.changeListener != null) {
            wheels.changeListener.onItemSelected(index);
        }
    }
}
