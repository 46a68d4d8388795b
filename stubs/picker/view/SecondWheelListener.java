/* Stand-in for Android-PickerView's second-wheel listener (not served): a new second item refills the third wheel. */
package picker.view;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.List;

import mine.authentic.common.ListDataAdapter;

public class SecondWheelListener implements OnItemSelectedListener {
    public final WheelGroup wheels;

    public SecondWheelListener(WheelGroup wheels) {
        this.wheels = wheels;
    }

    @Override
    public void onItemSelected(int index) {
        if (wheels.thirdItems == null) {
            return;
        }
        List byCity = (List) wheels.thirdItems.get(wheels.firstWheel.getCurrentItem());
        List third = (List) byCity.get(Math.min(index, byCity.size() - 1));
        wheels.thirdWheel.setAdapter(new ListDataAdapter<>(third));
        // Always resets to the first item; the library keeps the old position when it fits.
        wheels.thirdWheel.setCurrentItem(0);
        if (wheels.changeListener != null) {
            wheels.changeListener.onItemSelected(0);
        }
    }
}
