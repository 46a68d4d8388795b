/*
 * A Handler that holds its Callback only through a weak reference, so the handler does not keep
 * the callback alive; messages that arrive after the callback is collected are dropped.
 */
package app.thread;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class CallbackHandler extends Handler
{
	public WeakReference<Callback> callbackRef;

	public CallbackHandler(Callback callback) {
		super();
		this.callbackRef = new WeakReference<>(callback);
	}

	@Override
	public void handleMessage(Message msg) {
		Callback callback = callbackRef.get();
		if (null != callback) {
			callback.handleMessage(msg);
		}
	}
}
