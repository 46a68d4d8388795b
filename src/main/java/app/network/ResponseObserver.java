/*
 * Base observer for BaseResponse streams: non-null items go to onSuccess, errors go to onFailure,
 * and completion does nothing.
 */
package app.network;

import com.alsarex.brand.garromex.entity.BaseResponse;

import io.reactivex.observers.DisposableObserver;

public abstract class ResponseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    @Override
    public void onComplete() {

    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if(response!=null){
            onSuccess(response);
        }

    }

    /**
     * Receives every error the stream raises, through onError.
     */
    public  abstract void onFailure(Throwable t) ;
    public abstract void onSuccess(BaseResponse<T> response) ;

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }
}
