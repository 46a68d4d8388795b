/*
 * Closes the shared loading dialog whenever a response or a failure arrives. After that, it lets
 * ResponseObserver handle the response, or shows the net_error toast for a failure.
 */
package app.network;

import android.app.Activity;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.cn.brand_union.R;

import app.utils.ActivityUtils;
import util.ToastUtils;

/**
 * A ResponseObserver for a request started behind the loading dialog: the answer or the error
 * closes the dialog, and a network error is reported with the usual toast.
 */
public abstract class ProgressObserver<T> extends ResponseObserver<T> {

    private final Activity activity;

    public ProgressObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Dismissed before super.onNext, so the dialog is already gone when ResponseObserver's
        // handling runs.
        ActivityUtils.dismissLoading();
        super.onNext(response);
    }

    @Override
    public void onFailure(Throwable t) {
        // Does not call super.onFailure, so failure handling ends with the toast.
        ActivityUtils.dismissLoading();
        ToastUtils.getInstance(activity).show(R.string.net_error);
    }
}
