/*
 * Shows the goods groups of one category in a paged pull-to-refresh list. loadData requests the
 * current page; page 1 replaces the list or shows the empty or error view, and later pages append
 * or report no more data. addGroups flattens each group into a title row, its goods and a "more"
 * row. A TextPair subscriber toggles a matching item's is_zan and zan_num in place.
 */
package app.store

import binding.RefreshListBinding

import androidx.viewbinding.ViewBinding

import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BrandApi
import app.find.moodtopic.SdStoreListAdapter
import app.model.TextPair
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.GoodsListBean
import com.alsarex.brand.garromex.entity.SdGoodsGroup
import com.alsarex.cn.brand_union.R
import util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.MultipleViewFragment

class GoodsListFragment : MultipleViewFragment<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Scratch buffer holding only the rows built from the latest response; the adapter keeps the
     * rows of earlier pages.
     */
    val goodsList: MutableList<GoodsListBean> = ArrayList()

    /**
     * Read from the "cateId" argument in initView and sent as the "id" request parameter.
     */
    var cateId: Int = 0

    var adapter: SdStoreListAdapter? = null

    /**
     * One-based page index sent as "pages". onRefresh resets it to 1, onLoadMore raises it before
     * the request, and a later-page failure lowers it again.
     */
    var page: Int = 1

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(pair: TextPair) {
        // Events whose second is "store_group" are ignored. Any other event toggles the first item
        // whose article_id equals first.
        if (pair.second == "store_group") return
        val articleId = pair.first
        val iterator = adapter!!.items
        for (i in iterator.indices) {
            val item = iterator[i]
            val type = item?.sd_type
            // Title and "more" rows, marked typeTitle or typeMore, are skipped so only goods rows
            // are matched.
            if (type == adapter!!.typeTitle || type == adapter!!.typeMore) {
                continue
            }
            val id = item?.article_id
            if (articleId == id) {
                val likeCount = item?.zan_num?.toInt()
                if ("0" == item?.is_zan) {
                    item?.is_zan = "1"
                    item?.zan_num = likeCount?.plus(1).toString()
                } else {
                    item?.is_zan = "0"
                    item?.zan_num = likeCount?.minus(1).toString()
                }

                // The "like" payload asks for a partial rebind of row i. The break stops the loop
                // at the first match, so only one row changes.
                adapter?.notifyItemChanged(i, "like")
                break
            }
        }
    }

    /**
     * Sends signed id and pages parameters to getGoodsHome, delivers results on the main thread
     * and ties the subscription to the fragment's lifecycle.
     */
    fun loadData() {
        val params = RequestParams()
        params.params["id"] = cateId
        params.params["pages"] = page
        val observable = ApiClient.getInstance()
            .createService(BrandApi::class.java)
            .getGoodsHome(params.buildSignedParams())

        observable.compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<List<SdGoodsGroup>>() {
                override fun onFailure(e: Throwable?) {
                    // A reply that arrives after the activity is gone or finishing is dropped.
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    // A first-page failure clears the list and shows the error view; a
                    // later-page failure undoes the increment so the same page is retried.
                    if (page == 1) {
                        (viewBinding as RefreshListBinding).refreshLayout.finishRefresh()
                        adapter?.clear()
                        showError()
                    } else {
                        page--
                        ToastUtils.getInstance(activity).show(R.string.net_error)
                        (viewBinding as RefreshListBinding).refreshLayout.finishLoadMore()
                    }
                }

                override fun onSuccess(response: BaseResponse<List<SdGoodsGroup>>?) {
                    if (activity == null || activity!!.isFinishing) {
                        return
                    }
                    val groups: List<SdGoodsGroup>? = response?.data
                    // Cleared first so that addGroups hands the adapter only this response's rows.
                    goodsList.clear()
                    if (page == 1) {
                        (viewBinding as RefreshListBinding).refreshLayout.finishRefresh()
                        adapter?.clear()
                        if (groups == null || groups.isEmpty()) {
                            multipleView?.showEmpty("这里什么都木有")
                            return
                        }
                        hideStatusView()
                    } else {
                        // An empty later page ends load-more with no-more-data and leaves page
                        // raised.
                        if (groups == null || groups.isEmpty()) {
                            (viewBinding as RefreshListBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                            return
                        }
                        (viewBinding as RefreshListBinding).refreshLayout.finishLoadMore()
                    }

                    addGroups(groups)
                }
            })
    }

    /**
     * For example, a group titled "A" with two goods adds four rows: a title row carrying "A", the
     * two goods, and a "more" row with the group's id and title. Groups whose goodList is null or
     * empty add nothing.
     */
    fun addGroups(groups: List<SdGoodsGroup>) {
        groups.forEach {
            val goods = it.goodList
            if (goods == null || goods.isEmpty()) return@forEach
            val goodsTitle = GoodsListBean(1)
            goodsTitle.article_title = it.title
            goodsList.add(goodsTitle)
            goodsList.addAll(goods)
            val goodsMore = GoodsListBean(2)
            goodsMore.group_id = it.id
            goodsMore.group_title = it.title
            goodsList.add(goodsMore)
        }
        adapter?.addAll(goodsList)
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page++
        loadData()
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    /**
     * autoRefresh triggers onRefresh, so a retry always starts again from page 1.
     */
    override fun onRetryClick() {
        hideStatusView()
        (viewBinding as RefreshListBinding).refreshLayout.autoRefresh()
    }

    override fun initData() {
        //加载数据
        loadData()
    }

    override fun initView() {
        useEventBus = true
        // The fragment needs an arguments bundle. If "cateId" is absent, getInt yields 0.
        cateId = arguments!!.getInt("cateId")
        //初始化列表数据
        val layoutManager = LinearLayoutManager(context)
        val binding = viewBinding as RefreshListBinding
        binding.recyclerView.layoutManager = layoutManager
        // With no adapter set, results of a load are not shown, because addGroups and the clears
        // use safe calls.
        adapter = SdStoreListAdapter(context, "store_group")
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }
}
