/*
 * Contract for passing a clicked view, never null, to a listener.
 */
package app.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewClickListener {

    void onViewClick(@NotNull View v);
}
