/*
 * Shows a paged list of goods for the group named by the "group_id" and "group_title" intent
 * extras. initData starts an automatic refresh, and the refresh layout then calls onRefresh or
 * onLoadMore, which set page and call loadGoodsList. Page 1 replaces the adapter contents, later
 * pages append, and an empty later page marks the end of the data. A failed load-more steps page
 * back. Independently, TextPair events from EventBus flip the like state and count of the matching
 * article row.
 */
package com.alsarex.brand.garromex.find.sdstore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsListData
import app.find.moodtopic.SdStoreListAdapter
import app.model.TextPair
import app.shop.client.core.databinding.ActivitySdStoreListBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.rx.IoToMainTransformer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SdStoreListActivity : BaseActivity<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {


    /**
     * Sent as "id"; it falls back to 0 when the intent has no "group_id".
     */
    private var groupId = 0
    /**
     * One-based page number sent as "pages"; onRefresh resets it to 1 and onLoadMore increments
     * it.
     */
    private var page = 1
    private var groupTitle: String? = null
    private var goodsAdapter: SdStoreListAdapter? = null

    public override fun initView() {
        eventBusEnabled = true
        groupId = intent.getIntExtra("group_id", 0)
        groupTitle = intent.getStringExtra("group_title")
        toolBarTitle?.text = groupTitle
        val layoutManager = LinearLayoutManager(this)
        (viewBinding as ActivitySdStoreListBinding).mRefresh.recyclerView.layoutManager = layoutManager
        // The adapter's tag "store_more" is the same string onLikeEvent checks for and ignores.
        goodsAdapter =
            SdStoreListAdapter(this, "store_more")
        (viewBinding as ActivitySdStoreListBinding).mRefresh.recyclerView.adapter = goodsAdapter
        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.setOnRefreshLoadMoreListener(this)
        (viewBinding as ActivitySdStoreListBinding).mRefresh.recyclerView.addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            // Only the item at layout position 0 gets a 5dp top offset; every other item gets no
            // offset.
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Top spacing above the first item only
                if (parent.getChildLayoutPosition(view) == ZERO) outRect.top = ActivityUtils.dp2px(
                    applicationContext, 5f
                )
            }
        })
    }

    /**
     * autoRefresh leads the refresh layout to call onRefresh, which makes the first request with
     * page 1.
     */
    public override fun initData() {
        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.autoRefresh()
    }


    /**
     * Reads page when called, so callers must set it first.
     */
    fun loadGoodsList() {
        val requestParams = RequestParams()
        requestParams.paramMap["id"] = groupId
        requestParams.paramMap["pages"] = page
        val observable =
            ApiClient.getInstance().createService(BrandApi::class.java)
                .getGoodsList(requestParams.buildSignedParams())
        observable
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<GoodsListData?>() {
                override fun onSuccess(response: BaseResponse<GoodsListData?>?) {
                    // A null response or null data returns before any finish call.
                    val data = response?.data ?: return
                    val goodsList = data.goodList
                    // A refresh clears old rows even when the new list is null or empty, which
                    // leaves the list blank.
                    if (page == 1) {
                        goodsAdapter?.clear()
                        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.finishRefresh()
                        if (goodsList != null && goodsList.size > ZERO) {
                            goodsAdapter?.addAll(goodsList!!)
                        }
                    } else if (goodsList != null && goodsList.size > ZERO) {
                        goodsAdapter?.addAll(goodsList!!)
                        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.finishLoadMore()
                    } else {
                        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }

                // A failure ends the pending refresh or load-more; a failed load-more steps the page back.
                override fun onFailure(e: Throwable?) {
                    if (page == 1) {
                        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.finishRefresh(false)
                    } else {
                        // If loading page 2 fails, page goes back to 1, so the next load-more asks
                        // for page 2 again.
                        page--
                        (viewBinding as ActivitySdStoreListBinding).mRefresh.refreshLayout.finishLoadMore(false)
                    }
                }
            })
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The page is advanced before the request and is rolled back if the request fails.
        page++
        loadGoodsList()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        loadGoodsList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(pair: TextPair) {
        // Events whose second value equals "store_more" are ignored.
        if (pair.second == "store_more") {
            return
        }
        val currentId = pair.first
        val adapter = goodsAdapter

        // Toggle the like state of the matching article, skipping title and "more" rows
        for (i in adapter!!.items!!.indices){
            val item = adapter!!.items!!.get(i)
            if(item?.sd_type == adapter.typeTitle){
                continue
            }
            if(item?.sd_type == adapter.typeMore){
                continue
            }
            val goodsId = item?.article_id

            if(currentId != goodsId){
                continue
            }
            // An is_zan of "0" becomes "1" and the count goes up, for example "12" to "13"; any
            // other value becomes "0" and the count goes down.
            val isZan = item?.zan_num?.toInt()
            if ("0" == item?.is_zan) {
                item?.is_zan = "1"
                item?.zan_num = (isZan?.plus(1)).toString()
            } else {
                item?.is_zan = "0"
                item?.zan_num = (isZan?.minus(1)).toString()
            }
            // The "like" payload lets the adapter redraw just that row's like state.
            adapter!!.notifyItemChanged(i, "like")

            break
        }
    }

    companion object {
        /**
         * Compared against list sizes and layout positions above.
         */
        private const val ZERO = 0
    }

    override fun createBinding(): ViewBinding {
        return ActivitySdStoreListBinding.inflate(getLayoutInflater())
    }
}
