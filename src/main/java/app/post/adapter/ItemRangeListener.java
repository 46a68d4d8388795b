package app.post.adapter;

// RecyclerView的多个item事件监听
public interface ItemRangeListener {
    /**
     * index is the first position and count the number of items affected.
     */
    void onRangeInserted(int index, int count);
    void onRangeRemoved(int index, int count);
    void onRangeChanged(int index, int count);
}
