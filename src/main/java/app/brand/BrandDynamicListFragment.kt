/*
 * Shows a brand's goods in a two-column pull-to-refresh grid, fetched page by page from the brand
 * goods-list endpoint. initView reads the brand_id argument and sets up the grid, adapter, spacing
 * and refresh listener, then initData requests the first page. Refresh sets the shared page
 * counter back to 1 and load-more increments it. loadGoods sends that counter, and its observer
 * reads the same counter to decide whether results replace or extend the adapter and which
 * refresh-layout finish call to make. Results are delivered on the main thread and are bound to
 * the fragment's lifecycle.
 */
package app.brand

import binding.RefreshListBinding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.api.BrandApi
import app.find.moodtopic.GoodsAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsListData
import com.alsarex.cn.brand_union.R
import app.utils.ActivityUtils
import ui.MultipleViewFragment
import util.ToastUtils

class BrandDynamicListFragment : MultipleViewFragment<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    private var brandId: String? = ""
    /**
     * One-based page number sent as "pages"; the response handlers read it when the response
     * arrives, not when the request was built.
     */
    private var page = 1

    private var adapter: GoodsAdapter? = null

    override fun createBinding(): ViewBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    private fun loadGoods() {
        val params = RequestParams()
        params.paramMap.put("pages", page)
        params.paramMap.put("organization_id", brandId)
        ApiClient.getInstance().createService(BrandApi::class.java).getBrandGoodsList(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(this.bindToLifecycle())
            .subscribe(object : ResponseObserver<GoodsListData?>() {
                override fun onSuccess(baseResponse: BaseResponse<GoodsListData?>?) {
                    // Skips all UI work when the response arrives after the host activity is gone
                    // or finishing.
                    if (activity == null || activity!!.isFinishing) return
                    val goodsListData = baseResponse?.data
                    // A missing data body shows the empty view whatever page was requested.
                    if (goodsListData == null) {
                        multipleView?.showEmpty("这里什么都木有")
                        return
                    }
                    val list = goodsListData.goodList
                    // Page 1 replaces the whole list, so a refresh returning 10 items clears the
                    // adapter and adds those 10. On a later page, an empty or null list marks the
                    // layout as having no more data instead of appending.
                    if (page == 1) {
                        (binding as RefreshListBinding).refreshLayout.finishRefresh()
                        adapter?.clear()
                        if (list == null || list.size <= 0) {
                            multipleView?.showEmpty("这里什么都木有")
                        } else {
                            hideStatusView()
                            adapter?.addAll(list)
                        }
                    } else {
                        if (list == null || list.size <= 0) {
                            (binding as RefreshListBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            (binding as RefreshListBinding).refreshLayout.finishLoadMore()
                            adapter?.addAll(list)
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (activity == null || activity!!.isFinishing) return
                    // A failed first page clears the list and shows the error view; a failed
                    // later page keeps the items, shows a toast and steps the page back.
                    if (page == 1) {
                        (binding as RefreshListBinding).refreshLayout.finishRefresh()
                        adapter?.clear()
                        showError()
                    } else {
                        page--
                        ToastUtils.get(activity).show(R.string.net_error)
                        (binding as RefreshListBinding).refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Load-more advances the page before requesting; on failure the counter is rolled
        // back, so the next load-more asks for the same page again.
        page++
        loadGoods()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // Refresh always restarts at the first page, so its response clears the adapter before
        // adding items.
        page = 1
        loadGoods()
    }

    override fun initData() {
        loadGoods()
    }

    override fun initView() {
        // Read before any request is built; if the argument is absent, brandId becomes null and is
        // put into organization_id as it is.
        brandId = arguments?.getString("brand_id")

        (binding as RefreshListBinding).recyclerView.layoutManager = GridLayoutManager(context, 2)
        adapter = GoodsAdapter(context)
        (binding as RefreshListBinding).recyclerView.adapter = adapter

        // Gaps are given in dp and converted to pixels here, so the grid spacing stays the same
        // across screen densities.
        val spLeftRight = ActivityUtils.dpToPx(context, 14f)
        val spTopBottom = ActivityUtils.dpToPx(context, 5f)
        (binding as RefreshListBinding).recyclerView.addItemDecoration(SpacingItemDecoration(spLeftRight, spTopBottom))

        (binding as RefreshListBinding).refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Retry goes through autoRefresh, which calls onRefresh, so page is reset to 1 and the first
     * page is reloaded.
     */
    override fun onRetryClick() {
        hideStatusView()
        (binding as RefreshListBinding).refreshLayout.autoRefresh()
    }

    /**
     * Pads each grid cell so the screen edges get outerSpacing and each side of the gap between
     * the two columns gets innerSpacing.
     */
    private class SpacingItemDecoration(
        private val outerSpacing: Int,
        private val innerSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The column comes from the parity of the layout position, which matches the two-span
            // grid only while every item takes one span. For example, position 4 is even, so it
            // gets 14dp on the left and 5dp on the right.
            val position = parent.getChildLayoutPosition(view);
            if (position % 2 == 0) { // 第一列
                outRect.left = outerSpacing
                outRect.right = innerSpacing
            } else { // 第二列
                outRect.left = innerSpacing
                outRect.right = outerSpacing
            }
            // Top and bottom both use innerSpacing, so adjacent rows are separated by twice that
            // value: 10dp with the 5dp set in initView.
            outRect.top = innerSpacing
            outRect.bottom = innerSpacing
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
