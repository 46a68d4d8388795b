/* Stand-in for Android-PickerView's first-wheel listener (not served): a new first item refills the second and third wheels. */
package picker.view;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

import mine.authentic.common.ListDataAdapter;

public class FirstWheelListener implements OnItemSelectedListener {
    public final WheelGroup wheels;

    public FirstWheelListener(WheelGroup wheels) {
        this.wheels = wheels;
    }

    @Override
    public void onItemSelected(int index) {
        if (wheels.secondItems == null) {
            return;
        }
        List second = (List) wheels.secondItems.get(index);
        wheels.secondWheel.setAdapter(new ListDataAdapter<>(second));
        // Resets to the first item; the library keeps the old position if it fits.
        wheels.secondWheel.setCurrentItem(0);
        if (wheels.secondSelectedListener != null) {
            wheels.secondSelectedListener.onItemSelected(0);
        }
    }
}
