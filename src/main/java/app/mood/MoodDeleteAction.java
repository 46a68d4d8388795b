/*
 * After the user confirms, sends a delete request for the current mood. The response goes to
 * DeleteMoodCallback, and the subscription is bound to the detail activity's lifecycle.
 */
package app.mood;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity;

import app.api.MoodApi;
import app.mood.dialog.ConfirmDialog;
import app.network.RequestParams;
import app.rx.IoThreadPool;
import app.utils.sdk.AppHelpers;

import io.reactivex.Observable;

import java.util.concurrent.ExecutorService;

/**
 * 确认删除后提交删除请求
 */
public final class MoodDeleteAction implements ConfirmDialog.ConfirmListener {
    public final MoodDetailActivity activity;

    public MoodDeleteAction(MoodDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        MoodDetailActivity activity = this.activity;
        int NONE_REPLY_MODE = MoodDetailActivity.NONE_REPLY_MODE;
        RequestParams requestParams = new RequestParams();
        String moodId = activity.moodId;
        // putAndResolveString receives the params map, the key "id" and the mood id, and its
        // result is cast to MoodApi. build() runs only after that call returns, so the request
        // sees whatever the call put into params.
        Observable<BaseResponse<Object>> observable = ((MoodApi) AppHelpers.putAndResolveString(requestParams.params,
                "id", moodId, MoodApi.class)).strikeMood(requestParams.build());
        ExecutorService executor = IoThreadPool.executor;
        // bindToLifecycle ends the stream with the activity's lifecycle, so DeleteMoodCallback is
        // not called after the activity is torn down.
        AppHelpers.applyTransformer(observable).compose(activity.bindToLifecycle())
                .subscribe(new DeleteMoodCallback(activity));
    }
}
