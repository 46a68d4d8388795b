package app.ui.handler;

import androidx.recyclerview.widget.RecyclerView;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.setting.BlackListActivity;
import com.alsarex.cn.brand_union.R;
import com.youth.banner.util.LogUtils;

import app.network.ResponseObserver;

import util.ToastUtils;

import org.jetbrains.annotations.Nullable;

/**
 * Applies the result of an unblock request to the local list, removing the entry captured at
 * click time.
 */
public final class UnblockCallback extends ResponseObserver<Object> {

    public final BlackListActivity activity;
    public final int position;
    private final Object item;

    @Override
    public void onSuccess(@Nullable BaseResponse<Object> response) {
        app.utils.ActivityUtils.dismissLoading();
        if (response != null && response.isSuccess()) {
            // Removal by the entry captured at click time, so earlier removals cannot shift it.
            activity.getBlackList().remove(item);
            RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtils.getInstance(activity).show(response != null ? response.getMsg() : null);
        }
    }

    @Override
    public void onFailure(@Nullable Throwable e) {
        app.utils.ActivityUtils.dismissLoading();
        ToastUtils.getInstance(activity).show(activity.getString(R.string.net_error));
        LogUtils.d(String.valueOf(e));
    }

    public UnblockCallback(BlackListActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
        this.item = activity.getBlackList().get(position);
    }
}
