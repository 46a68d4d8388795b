/*
 * Callback that receives a long-pressed item's type code and optional text.
 */
package app.club.listener;

import org.jetbrains.annotations.Nullable;

// 长按监听回调
public interface LongClickCallback {
    void onLongClickItem(int type, @Nullable String content);
}
