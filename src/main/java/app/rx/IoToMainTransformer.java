/*
 * An RxJava transformer that runs upstream subscription work on threads of the shared IoThreadPool
 * executor and delivers emissions to observers on the Android main thread.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 该变压器用于将数据源从一个工作线程发送到 Android 主线程
 * .compose(new IoToMainTransformer())
 */
public final class IoToMainTransformer<T> implements ObservableTransformer<T, T>
{
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.from(IoThreadPool.executor))
                       .observeOn(AndroidSchedulers.mainThread());
    }
}
