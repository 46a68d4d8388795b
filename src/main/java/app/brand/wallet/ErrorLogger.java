/*
 * Shared RxJava error consumer that writes each received Throwable's toString() to the debug log;
 * INSTANCE is the reusable object.
 */
package app.brand.wallet;

import com.youth.banner.util.LogUtils;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object t) {
        Throwable t1 = (Throwable) t;
        LogUtils.d(t1.toString());
    }
}
