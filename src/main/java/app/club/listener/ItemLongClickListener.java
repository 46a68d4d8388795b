/*
 * Long-press handler that forwards the captured position and title to the listener held by the
 * PhotoBannerAdapter, if one is set.
 */
package app.club.listener;

import android.view.View;

import org.jetbrains.annotations.Nullable;

// 条目长按监听
public final class ItemLongClickListener implements View.OnLongClickListener{
    public final PhotoBannerAdapter holder;
    public final int position;
    public final String title;

    @Override
    public boolean onLongClick(@Nullable View v) {
        // The listener is read at press time, not at construction, so a listener set later still
        // gets the event.
        if(holder.listener != null){
            holder.listener.onLongClickItem(position, title);
        }

        // Returning true consumes the long press even when no listener is set, so no click follows
        // it.
        return true;
    }

    public ItemLongClickListener(PhotoBannerAdapter holder, int position, String title) {
        this.holder = holder;
        this.position = position;
        this.title = title;
    }
}
