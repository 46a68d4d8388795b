/*
 * Shows the user's level experience records as a paged list with pull-to-refresh and load-more.
 * initData and onRefresh load page 1, which replaces the adapter's rows or shows the empty view.
 * onLoadMore raises page and appends the next page. The request builder, the success handler and
 * the failure handler all share the page field. page changes only in onRefresh, onLoadMore and the
 * failure rollback. The fragment handles both gestures itself and registers for them in initView.
 */
package app.level.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import garromex.level.goods.LevelExpAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import app.ui.binding.RefreshListSimpleBinding
import com.library.common.view.MultipleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.LevelData
import com.alsarex.cn.brand_union.R
import app.rx.IoToMainTransformer
import ui.MultipleViewFragment

class LevelRecordFragment : MultipleViewFragment<ViewBinding>(), OnRefreshLoadMoreListener {
    /**
     * Page number starting at 1, sent as "pages"; any value above 1 tells the handlers that the
     * response belongs to a load-more.
     */
    private var page: Int = 1
    /**
     * Null until initView creates it; the handlers reach it through safe calls.
     */
    private var recordAdapter: LevelExpAdapter? = null

    override fun createBinding(): ViewBinding {
        val root = layoutInflater.inflate(R.layout.fragment_level_record, null, false)
        val view = root.findViewById<MultipleView>(R.id.multipleView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.multipleView))
        val recyclerView = root.findViewById<RecyclerView>(R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.recyclerView))
        val refreshLayout = root.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.refreshLayout))
        // The root must be a ConstraintLayout; the callbacks below cast binding back to this type
        // to reach refreshLayout.
        return RefreshListSimpleBinding(root as ConstraintLayout, view, recyclerView, refreshLayout)
    }

    fun loadRecords() {
        // page is read here when the request is built, and the handlers read it again when the
        // response arrives, so a change in between affects how they treat the response.
        val params = RequestParams().apply {
            map["pages"] = page
        }.buildSignedParams()
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getLevelUserList(params)
            .apply {
                compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(object : ResponseObserver<LevelData?>() {
                        override fun onSuccess(response: BaseResponse<LevelData?>?) {
                            response?.run {
                                if(response.isSuccess()) {
                                    data?.run {
                                        val expList = exp_list
                                        // Later pages append. A non-empty list stops the load-more
                                        // spinner and is added at the end. An empty or null list
                                        // marks the end of data, so the footer stops asking for
                                        // more.
                                        if (page != 1) {
                                            if (!expList.isNullOrEmpty()) {
                                                (binding as RefreshListSimpleBinding).refreshLayout.finishLoadMore()
                                                recordAdapter?.addAll(expList!!)
                                            }
                                            else {
                                                (binding as RefreshListSimpleBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                                            }
                                            // Leaves the data block so the page-1 handling below
                                            // is skipped.
                                            return@run
                                        }
                                        (binding as RefreshListSimpleBinding).refreshLayout.finishRefresh()
                                        recordAdapter?.clear()
                                        if(!expList.isNullOrEmpty()) {
                                            // hideStatusView lets the list show; an empty first
                                            // page instead shows the empty message on
                                            // multipleView.
                                            hideStatusView()
                                            recordAdapter?.addAll(expList!!)
                                        }
                                        else {
                                            multipleView?.showEmpty("这里什么都木有")
                                        }
                                        return@run
                                    }
                                }
                            }
                        }
                        // Failures finish the refresh or load-more spinner, and a failed
                        // load-more rolls page back so the next attempt retries that page.
                        override fun onFailure(e: Throwable?) {
                            // If loading page 3 fails, page drops to 2, so the next onLoadMore
                            // raises it to 3 again.
                            if (page != 1) {
                                --page
                                (binding as RefreshListSimpleBinding).refreshLayout.finishLoadMore(false)
                            } else {
                                (binding as RefreshListSimpleBinding).refreshLayout.finishRefresh(false)
                            }
                        }
                    })
            }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request and is rolled back if the request fails.
        ++page
        loadRecords()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // With page at 1, the success handler clears old rows instead of appending.
        page = 1
        loadRecords()
    }

    override fun initData() {
        loadRecords()
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(activity)
        (binding as RefreshListSimpleBinding).run {
            recyclerView.layoutManager = layoutManager
            recordAdapter = LevelExpAdapter(activity)
            recyclerView.adapter = recordAdapter
            // The fragment listens for both gestures itself, so they reach onRefresh and
            // onLoadMore.
            refreshLayout.setOnRefreshLoadMoreListener(this@LevelRecordFragment)
        }
    }
}
