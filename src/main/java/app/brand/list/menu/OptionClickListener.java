/*
 * Closes a BrandMenuPopup when one of its options is tapped, then passes that option's index and
 * text to the popup's listener.
 */
package app.brand.list.menu;

import android.view.View;

import app.keyboard.IndexedStringListener;

/**
 * 选项点击事件监听器
 */
public final class OptionClickListener implements View.OnClickListener {
    public final BrandMenuPopup dialog;
    public final int position;
    public final String value;

    public OptionClickListener(BrandMenuPopup dialog, int position, String value) {
        this.dialog = dialog;
        this.position = position;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        //首先关闭对话框
        dialog.dismiss();

        //回调监听
        IndexedStringListener listener = dialog.listener;
        // The listener is read at click time; when none is set, the tap only closes the popup.
        if (listener != null) {
            listener.onResult(position, value);
        }
    }
}
