/*
 * Shows a brand's goods as a paged two-column grid with pull-to-refresh and load-more. The page
 * field drives loadGoods. onRefresh and onRetryClick reset it to 1, onLoadMore raises it, and
 * loadGoods sends it to getBrandNews with the brand id from the brand_id argument. On page 1 the
 * adapter's contents are replaced and the refresh is finished. On later pages results are appended
 * and load-more is finished, or marked as having no more data when a page comes back empty.
 * GridSpacingDecoration gives the grid larger outer margins than inner gaps.
 */
package app.brand

import binding.RefreshListBinding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsListBean
import com.alsarex.brand.garromex.entity.GoodsListData
import com.alsarex.cn.brand_union.R
import app.find.moodtopic.GoodsAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import app.rx.IoToMainTransformer
import util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import ui.MultipleViewFragment

/**
 * Description：商品一览界面的Fragment
 *
 */
class GoodsListFragment : MultipleViewFragment<RefreshListBinding>(), OnRefreshLoadMoreListener {

    /**
     * Read in initView; loadGoods sends it as organization_id, so initView must run before the
     * first load.
     */
    private var brandId: String? = ""
    private var goodsAdapter: GoodsAdapter? = null
    /**
     * 1-based page number. A value of 1 selects the replace-and-refresh path in both response
     * handlers; any higher value selects the append-and-load-more path.
     */
    private var page = 1

    override fun createBinding(): RefreshListBinding = RefreshListBinding.inflate(layoutInflater)

    /**
     * Requests whatever page is current, and both handlers read page again when the response
     * arrives to choose their path.
     */
    private fun loadGoods() {
        val params = RequestParams()
        params.put("pages", page)
        params.put("organization_id", brandId)
        ApiClient.getInstance().createService(BrandApi::class.java)
                .getBrandNews(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ResponseObserver<GoodsListData>() {
                    override fun onSuccess(response: BaseResponse<GoodsListData>?) {
                        if (activity == null || activity!!.isFinishing) return

                        response?.data?.also {
                            val brandList: List<GoodsListBean>? = it.goodList
                            if (page == 1) {
                                viewBinding.refreshLayout.finishRefresh()
                                // The grid is cleared before the first page is added, so a refresh
                                // does not keep earlier goods; hideStatusView also removes any
                                // empty or error view left from before.
                                goodsAdapter?.clear()
                                if (brandList != null && brandList.isNotEmpty()) {
                                    hideStatusView()
                                    goodsAdapter?.addAll(brandList)
                                } else {
                                    multipleView?.showEmpty("这里什么都木有")
                                }
                            } else {
                                // An empty or missing list on a later page puts the refresh layout
                                // into its no-more-data state rather than just ending the load.
                                if (brandList == null || brandList.size <= 0) {
                                    viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                                } else {
                                    viewBinding.refreshLayout.finishLoadMore()
                                    goodsAdapter?.addAll(brandList)
                                }
                            }

                        } ?: run {
                            // A null body shows the empty view only on page 1; on later pages the
                            // load-more is closed and the goods already listed stay.
                            if (page == 1) {
                                viewBinding.refreshLayout.finishRefresh()
                                multipleView?.showEmpty("这里什么都木有")
                            } else {
                                viewBinding.refreshLayout.finishLoadMore()
                            }
                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        // Same guard as in onSuccess, written with takeIf: nothing runs when the
                        // activity is null or finishing.
                        activity?.takeIf { !it.isFinishing }?.let { activity ->
                            if (page == 1) {
                                viewBinding.refreshLayout.finishRefresh()
                                // A failed first page empties the grid and shows the error view,
                                // whose retry goes through onRetryClick.
                                goodsAdapter?.clear()
                                showError()
                            } else {
                                page--
                                ToastUtils.getInstance(activity).show(R.string.net_error)
                                viewBinding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                })
    }

    // loads the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request and is lowered again on failure, so a retry after a
        // failed load-more asks for the same page.
        page++
        loadGoods()
    }

    // reloads from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadGoods()
    }

    override fun initData() {
        // The first load uses page 1 from the field's initial value.
        loadGoods()
    }

    override fun initView() {
        brandId = arguments?.getString("brand_id")
        viewBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        goodsAdapter = GoodsAdapter(context)
        viewBinding.recyclerView.adapter = goodsAdapter
        // 5 dp and 14 dp are converted to pixels for the current screen density.
        val smallSpacing = ActivityUtils.dp2px(context, 5f)
        val largeSpacing = ActivityUtils.dp2px(context, 14f)
        viewBinding.recyclerView.addItemDecoration(
                GridSpacingDecoration(largeSpacing, smallSpacing))
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * autoRefresh runs the layout's refresh and ends in onRefresh, which resets page to 1 and
     * reloads.
     */
    override fun onRetryClick() {
        hideStatusView()
        viewBinding.refreshLayout.autoRefresh()
    }


    /**
     * Even positions form the left column: they get largeSpacing on their outer left edge and
     * smallSpacing toward the middle. Odd positions mirror this. The gap between columns is
     * therefore two smallSpacing, as is the gap between rows (bottom plus top). Example: position
     * 3 gives column 1, so left is small and right is large.
     */
    internal class GridSpacingDecoration(
            private val largeSpacing: Int,
            private val smallSpacing: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State) {
            // item position
            val position = parent.getChildLayoutPosition(view)
            // column index in the two-column grid
            val column = position % 2
            // A view with no layout position reports -1, and -1 % 2 is -1 in Kotlin, so such a
            // view takes the else branch.
            if (column % 2 == 0) {
                outRect.left = largeSpacing
                outRect.right = smallSpacing
            } else {
                outRect.left = smallSpacing
                outRect.right = largeSpacing
            }
            outRect.top = smallSpacing
            outRect.bottom = smallSpacing
        }
    }
}
