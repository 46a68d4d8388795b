/*
 * Memberless interface that types the adapter passed to SchoolItemDecoration.
 */
package mine.authentic.school.list;

import androidx.recyclerview.widget.RecyclerView;

public interface TypedViewHolderHost<T extends RecyclerView.ViewHolder> {
}
