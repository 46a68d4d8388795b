/*
 * Exposes a list to a wheel picker: it returns items by index and the list size as the count.
 */
package mine.authentic.common;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class ListDataAdapter<T> implements WheelAdapter {
    public List<T> items;

    @Override
    public Object getItem(int i) {
        // Negative or past-the-end indexes yield an empty string instead of throwing.
        if (i < 0 || i >= this.items.size()) {
            return "";
        }
        return this.items.get(i);
    }

    @Override
    public int getItemsCount() {
        return this.items.size();
    }

    public ListDataAdapter(List<T> list) {
        this.items = list;
    }
}
