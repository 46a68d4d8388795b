/*
 * Shows a paged brand list inside a pull-to-refresh layout: tab 0 asks BrandApi for hot brands,
 * and any other tab asks for the user's own brands. pageNumber is the shared state: onRefresh and
 * onJoinEvent set it to 1, onLoadMore raises it, and fetchBrandList reads it both for the request
 * and to decide whether the reply replaces or extends the adapter. Tab 1 is gated by an AppHelpers
 * setting check, in initData before the first load and in onResume when refresh is re-enabled.
 * initData and fetchBrandList rely on tabId and adapter having been set by initView.
 */
package app.brand

import binding.RefreshListBinding

import androidx.recyclerview.widget.LinearLayoutManager
import app.find.moodtopic.BrandListAdapter
import app.model.BaseRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.SdpBrandListData
import com.alsarex.cn.brand_union.R
import app.rx.IoToMainTransformer
import util.ToastUtils
import ui.MultipleViewFragment
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.sdk.AppHelpers

class BrandListFragment : MultipleViewFragment<RefreshListBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Starts at 0 and is replaced in initView by the "tabId" argument. That becomes 0 when the key
     * is missing, and null only when the fragment has no arguments at all.
     */
    private var tabId: Int? = 0
    private var adapter: BrandListAdapter? = null
    /**
     * One-based page index sent as "pages". A value of 1 means the reply replaces the list, and
     * any higher value means the reply is appended to it.
     */
    private var pageNumber = 1

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // For tab 1, when the setting check fails, no request is made: pull-to-refresh is disabled
        // and a fixed empty-state message is shown. onResume only turns refresh back on; it does
        // not load anything.
        if (tabId != null && tabId == 1) {
            if (!AppHelpers.isSettingEnabled("UserStore.instance()")) {
                viewBinding.refreshLayout.setEnableRefresh(false)
                multipleView?.showEmpty("登录后查看")
                return
            }
        }
        fetchBrandList()
    }

    private fun fetchBrandList() {
        val params = RequestParams()
        params.paramMap.put("pages", pageNumber)
        val api: Observable<BaseResponse<SdpBrandListData>>
        // Only tab 0 uses the hot list; tab 1, any other number and null all fall through to the
        // user's own list.
        if (tabId != null && tabId == 0) {
            api = ApiClient.getInstance().createService(BrandApi::class.java).getHotBrandList(params.buildSignedParams())
        } else {
            api = ApiClient.getInstance().createService(BrandApi::class.java).getMyBrandList(params.buildSignedParams())
        }
        // The subscription is bound to the fragment's lifecycle, so callbacks that touch
        // viewBinding are not delivered to a torn-down fragment.
        api.compose(IoToMainTransformer())
            .compose(this.bindToLifecycle())
            .subscribe(object : ResponseObserver<SdpBrandListData>() {
                override fun onSuccess(response: BaseResponse<SdpBrandListData>?) {
                    // Guards every view update against a detached or finishing activity; the same
                    // check opens onFailure.
                    if (this@BrandListFragment.activity == null || this@BrandListFragment.activity!!.isFinishing) {
                        return
                    }
                    val data = if (response == null) null else response.data
                    if (data != null) {
                        val um = data.list
                        // Load-more path. For example, page 3 with 20 items calls finishLoadMore
                        // and appends them. Page 3 with an empty or null list calls
                        // finishLoadMoreWithNoMoreData, and the adapter is left as it was.
                        if (pageNumber != 1) {
                            if (um != null && um.size > 0) {
                                viewBinding.refreshLayout.finishLoadMore()
                                if (adapter == null) {
                                    return
                                }
                                adapter!!.addAll(um)
                            } else {
                                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            }
                        } else {
                            // First-page path: old items are cleared before the reply is checked.
                            // An empty reply therefore leaves a blank list under the empty-state
                            // view, rather than the stale one.
                            adapter?.clear()
                            viewBinding.refreshLayout.finishRefresh()
                            if (um == null || um.size <= 0) {
                                multipleView?.showEmpty("这里什么都木有")
                            } else {
                                hideStatusView()
                                if (adapter == null) {
                                    return
                                }
                                adapter!!.addAll(um)
                            }
                        }
                    } else {
                        // A reply with no data only ends the running animation. On page 1 it also
                        // shows the empty state, without clearing the adapter.
                        if (pageNumber != 1) {
                            viewBinding.refreshLayout.finishLoadMore()
                        } else {
                            viewBinding.refreshLayout.finishRefresh()
                            multipleView?.showEmpty("这里什么都木有")
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (this@BrandListFragment.activity == null || this@BrandListFragment.activity!!.isFinishing) {
                        return
                    }
                    // On page 1 a failure clears the list and shows the error view; later pages
                    // keep their items and show a network toast.
                    if (pageNumber == 1) {
                        viewBinding.refreshLayout.finishRefresh()
                        adapter?.clear()
                        showError()
                    } else {
                        // pageNumber was already raised by onLoadMore and is not lowered here, so
                        // the next load-more asks for the page after the one that failed.
                        ToastUtils.getInstance(this@BrandListFragment.activity).showRes(R.string.net_error)
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Re-enables pull-to-refresh once the tab-1 setting check passes, for example after
        // returning from another screen; the user must then pull to load.
        if (tabId != null && tabId == 1) {
            if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                viewBinding.refreshLayout.setEnableRefresh(true)
            }
        }
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Incremented before the request so fetchBrandList asks for the next page; a reply of 1
        // item or 20 is handled the same way.
        pageNumber++
        fetchBrandList()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        pageNumber = 1
        fetchBrandList()
    }

    override fun initView() {
        useEventBus = true
        // Read here, so initData, fetchBrandList and onJoinEvent all see the argument value, not
        // the field's initial 0.
        tabId = arguments?.getInt("tabId")
        val context = this.context
        val manager = LinearLayoutManager(context)
        viewBinding.recyclerView.layoutManager = manager
        // The adapter is built once per view with the current tabId; fetchBrandList only clears it
        // or adds to it.
        adapter = BrandListAdapter(tabId!!, context)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    override fun onRetryClick() {
        // autoRefresh runs the refresh animation and calls onRefresh through the listener set in
        // initView, which resets to page 1 and reloads.
        hideStatusView()
        viewBinding.refreshLayout.autoRefresh()
    }

    /**
     * EventBus handler, delivered on the main thread because useEventBus is set in initView. Any
     * posted BaseRecord reloads page 1, but only on tab 1; other tabs ignore it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinEvent(baseRecord: BaseRecord) {
        if (tabId == 1) {
            pageNumber = 1
            fetchBrandList()
        }
    }
}
