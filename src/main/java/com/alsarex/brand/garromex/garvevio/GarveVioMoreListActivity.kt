/*
 * Shows one of three paged goods lists, chosen by the integer type extra that start passes in,
 * inside a pull-to-refresh RecyclerView. initView reads the type, sends a screen-view tracking
 * event naming the previous activity, sets the toolbar title, and wires the adapter and refresh
 * listener. initData then calls autoRefresh. The refresh layout's callbacks reset or advance the
 * shared page counter and call loadData. loadData picks a WelfareApi endpoint by listType, and its
 * observer reads page to decide whether to replace or append rows and which finish call to make on
 * the refresh layout.
 */
package com.alsarex.brand.garromex.garvevio

import app.utils.ActivityUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import binding.RefreshListBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import app.garvevio.adapter.GarveVioGoodsAdapter
import app.utils.sdk.AppHelpers
import ui.ActivityManager
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import util.ToastUtils
import com.library.common.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeGoodsListBean
import com.alsarex.brand.garromex.entity.FreeHomeData
import com.alsarex.cn.brand_union.R
import io.reactivex.Observable

class GarveVioMoreListActivity : BaseActivity<ViewBinding>(), OnRefreshLoadMoreListener {

    companion object {
        // 点进来的类型 1: 0.1元购 2: 白拿专区 3: 新人福利
        private const val TYPE = "type"

        /**
         * The type is stored under TYPE. initView falls back to 1 when the extra is missing. A
         * value outside 1 to 3 leaves the title unset and loads through the else branch in
         * loadData.
         */
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, GarveVioMoreListActivity::class.java)
            intent.putExtra(TYPE, type)
            context.startActivity(intent)
        }
    }

    /**
     * The cast holds because createBinding always returns a RefreshListBinding.
     */
    private val binding: RefreshListBinding
        get() = super.binding as RefreshListBinding
    private var adapter: GarveVioGoodsAdapter? = null
    /**
     * Replaced in initView before any request is made, and read again by loadData and onSuccess.
     */
    private var listType = 1
    /**
     * Page numbers start at 1 and are shared between the listener callbacks and the response
     * handlers. The handlers read page when the response arrives, not when the request was sent.
     */
    private var page = 1

    override fun createBinding(): ViewBinding {
        return RefreshListBinding.bind(layoutInflater.inflate(R.layout.activity_free_more, null, false))
    }

    override fun initView() {
        // A missing extra gives 1, so the list opens as the first list type.
        listType = intent.getIntExtra(TYPE, 1)
        when (listType) {
            1 -> {
                val mapJson = AppHelpers.newJsonPair("\$url", "0.1元购/首页/")
                val activityManager = ActivityManager.getInstance()
                val activities = activityManager.activityStack
                // With no stack or a single entry, there is no earlier screen and the name is
                // empty. Otherwise the element that stackElementFromEnd returns for -2 supplies
                // its simple class name. For example, a stack of two activities gives the class
                // name of the lower one.
                val upperName = if (activities == null || activities.size <= 1) {
                    ""
                } else {
                    (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                }
                AppHelpers.trackEvent(
                    upperName,
                    "ActivityManager.getInstance().upperActivity",
                    mapJson, "upperLevel_url", upperName, "ListAppViewScreen", mapJson
                )
                toolBarTitle.text = "0.1元购"
            }
            2 -> {
                // Same tracking and referrer lookup as type 1; only the url value and the title
                // differ.
                val mapJson = AppHelpers.newJsonPair("\$url", "白拿专区/首页/")
                val activityManager = ActivityManager.getInstance()
                val activities = activityManager.activityStack
                val upperName = if (activities == null || activities.size <= 1) {
                    ""
                } else {
                    (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                }
                AppHelpers.trackEvent(
                    upperName,
                    "ActivityManager.getInstance().upperActivity",
                    mapJson, "upperLevel_url", upperName, "ListAppViewScreen", mapJson
                )
                toolBarTitle.text = "白拿专区"
            }
            3 -> {
                // Same tracking and referrer lookup as types 1 and 2; only the url value and the
                // title differ.
                val mapJson = AppHelpers.newJsonPair("\$url", "新人福利/首页/")
                val activityManager = ActivityManager.getInstance()
                val activities = activityManager.activityStack
                val upperName = if (activities == null || activities.size <= 1) {
                    ""
                } else {
                    (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
                }
                AppHelpers.trackEvent(
                    upperName,
                    "ActivityManager.getInstance().upperActivity",
                    mapJson, "upperLevel_url", upperName, "ListAppViewScreen", mapJson
                )
                toolBarTitle.text = "新人福利"
            }
        }

        val layoutManager =
            LinearLayoutManager(this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = layoutManager
        // The adapter receives listType, so row handling can vary with the list type.
        adapter = GarveVioGoodsAdapter(this, listType)
        recyclerView.adapter = adapter
        // This activity receives both pull-to-refresh and load-more callbacks, which drive every
        // request.
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        //头部间隔
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildLayoutPosition(view)
                // Only layout position 0 gets the 10dp top offset, so space appears above the
                // first row and not between rows.
                if (pos == 0) {
                    outRect.top = ActivityUtils.dp2px(applicationContext, 10f)
                }
            }
        })
    }

    override fun onRetry() {
        // Hides the status view before refreshing, so the list area is shown while it reloads.
        hideMultipleView()
        binding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        // The first load goes through autoRefresh, which calls onRefresh, sets page to 1 and calls
        // loadData.
        binding.refreshLayout.autoRefresh()
    }

    private fun loadData() {
        val params = RequestParams()
        // Sends the current page under "pages". onLoadMore has already incremented page, and
        // onRefresh has reset it.
        params.paramMap.put("pages", page)
        val observable: Observable<BaseResponse<FreeHomeData>>
        // Types 1, 2 and 3 each map to their own endpoint, and any other value uses the same
        // endpoint as type 3.
        when (listType) {
            1 -> observable =
                ApiClient.getInstance().createService(WelfareApi::class.java)
                    .getPointWelfareList(params.buildSignedParams())
            2 -> observable =
                ApiClient.getInstance().createService(WelfareApi::class.java)
                    .getHotWelfare(params.buildSignedParams())
            3 -> observable =
                ApiClient.getInstance().createService(WelfareApi::class.java)
                    .getNewWelfareList(params.buildSignedParams())
            else -> observable =
                ApiClient.getInstance().createService(WelfareApi::class.java)
                    .getNewWelfareList(params.buildSignedParams())
        }
        val ioExecutor = IoThreadPool.executor
        // Responses are delivered on the main thread, so the callbacks can touch views.
        // bindLifecycle ties the subscription to this activity.
        observable
            .compose(IoToMainTransformer<BaseResponse<FreeHomeData>>())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<FreeHomeData>() {
                override fun onSuccess(t: BaseResponse<FreeHomeData>?) {
                    val responseData = t?.data
                    if (responseData != null) {
                        val historyList: List<FreeGoodsListBean>?
                        when (listType) {
                            3 -> historyList = responseData.new_list
                            else -> historyList = responseData.hot_list
                        }
                        // The first page replaces the rows. If a refresh returns zero items, the
                        // adapter stays cleared, the empty view is shown, and the method returns
                        // before hideMultipleView runs.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            adapter?.clear()
                            if (historyList == null || historyList.size <= 0) {
                                multipleView?.showEmpty("这里什么都木有")
                                return
                            }
                            hideMultipleView()
                            adapter?.addAll(historyList)
                        } else {
                            // An empty later page marks the layout as having no more data and
                            // keeps the rows already shown. page stays at the value that returned
                            // nothing.
                            if (historyList == null || historyList.size <= 0) {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()
                                return
                            }
                            binding.refreshLayout.finishLoadMore()
                            adapter?.addAll(historyList)
                        }
                    }
                }

                // A failed first page clears the list and shows the error view, whose retry path
                // (onRetry) triggers autoRefresh again. A failed later page keeps the rows already
                // shown and only toasts, and page is stepped back, so the next load-more requests
                // the page that failed again.
                override fun onFailure(e: Throwable?) {
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                        adapter?.clear()
                        multipleView?.showError()
                    } else {
                        ToastUtils.getInstance(applicationContext).show(R.string.net_error)
                        page -= 1
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is incremented before the request. For example, after page 2 loads, the next pull
        // asks for 3.
        page += 1
        loadData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting page to 1 makes onSuccess clear the adapter instead of appending.
        page = 1
        loadData()
    }
}
