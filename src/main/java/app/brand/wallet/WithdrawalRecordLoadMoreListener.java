/*
 * Bridges the adapter's load-more event to WithdrawalRecordActivity's paging.
 */
package app.brand.wallet;

import com.alsarex.brand.garromex.wallet.WithdrawalRecordActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class WithdrawalRecordLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
    public final WithdrawalRecordActivity activity;

    public WithdrawalRecordLoadMoreListener(WithdrawalRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载更多
     */
    @Override
    public final void onLoadMoreRequested() {
        //加载下一页数据
        WithdrawalRecordActivity activity = this.activity;
        // The pre-increment stores the new page in the activity before loading it; for example,
        // pageIndex 1 becomes 2 and page 2 is requested.
        activity.loadRecords(++activity.pageIndex);
    }
}
