/*
 * Shows a paged, pull-to-refresh list of dynamics, and pageType, read from the arguments, picks
 * which request fills it. onRefresh resets page to 1 and onLoadMore increments it, then initData
 * sends that page. onRecommendLoaded applies the response for the current page, and rollbackPage
 * undoes the page change after a failure. EventBus handlers patch rows that are already loaded
 * when a dynamic is collected, liked, shared, deleted or reported, or when a user is shielded.
 */
package app.club.ui

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.DividerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.entity.RecommendBean
import app.api.CommunityApi
import app.club.listener.DynamicListAdapter
import app.model.LabeledCount
import app.model.NamedItem
import app.model.NamedLabel
import app.model.NamedText
import app.model.TextCountItem
import app.model.TitledCounterDetail
import app.network.ApiClient
import app.network.RequestParams
import app.rx.IoToMainTransformer
import app.ui.binding.RecommendFragmentBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.MultipleViewFragment

class RecommendFragment : MultipleViewFragment<RecommendFragmentBinding>(), OnRefreshLoadMoreListener {
    /**
     * This is null until initView runs, and stays null if there is no context then, so every
     * handler reaches it with ?. and does nothing while it is null.
     */
    private var adapter: DynamicListAdapter? = null
    /**
     * Only values 0 to 6 match a branch in initData, so any other value sends no request. The
     * adapter is built with this value in initView, so changing it later does not reach the
     * adapter.
     */
    var pageType = 0
    /**
     * This holds only the items of the latest response, not the whole list. It is cleared before
     * it is refilled and passed to adapter.addAll.
     */
    private val dataList: MutableList<Any> = ArrayList()
    /**
     * This page number is 1-based and is sent as the "pages" parameter.
     */
    private var page = 1
    private var organizationId = ""
    /**
     * initView overwrites this with getInt("isnew") whenever there are arguments, so a missing key
     * gives 0, not 1.
     */
    private var isNew = 1
    private var showUserId = ""
    private var societiesId = ""
    private var wordTopicId = ""

    companion object {
        @JvmStatic
        fun newInstance(typeId: String, isNew: Int): RecommendFragment {
            val fragment = RecommendFragment()
            val args = Bundle().apply {
                putInt("pageType", 3)
                putString("wordtopicid", typeId)
                putInt("isnew", isNew)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun createBinding(): RecommendFragmentBinding = RecommendFragmentBinding.inflate(layoutInflater)

    override fun initView() {
        useEventBus = true
        arguments?.let {
            pageType = it.getInt("pageType")
            // A missing key reads as the text "null", and that text is what is sent as the
            // parameter.
            organizationId = it.getString("organizationid", "null")
            isNew = it.getInt("isnew")
            societiesId = it.getString("societiesid", "null")
            wordTopicId = it.getString("wordtopicid", "null")
            showUserId = it.getString("showuserid", "null")
        }

        viewBinding.apply {
            refreshLayout.setOnRefreshLoadMoreListener(this@RecommendFragment)
            recyclerView.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            recyclerView.layoutManager =
                LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
            // The adapter takes the pageType read just above, so the arguments must be read first.
            adapter = context?.let { DynamicListAdapter(it, pageType) }
            recyclerView.adapter = adapter
        }
    }

    // 根据页面类型请求对应的接口
    override fun initData() {
        // Case 0 calls getClubHome. Cases 1, 2 and 3 all call getDynamicIndex, filtered by
        // organizationid with isnew, by societiesid, or by wordtopicid with isnew. Cases 4 and 5
        // call getUserDynamics for showuserid, and case 6 calls getCollectedDynamics.
        when (pageType) {
            0 -> {
                RequestParams().apply {
                    params["pages"] = page
                }.run {
                    ApiClient.getInstance().createService(CommunityApi::class.java)
                        .getClubHome(buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose(bindToLifecycle())
                        .subscribe(SquareRecommendCallback(this@RecommendFragment))
                }
            }

            1 -> RequestParams().apply {
                params["pages"] = page
                params["isnew"] = isNew
                params["organizationid"] = organizationId
            }.run {
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .getDynamicIndex(buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(ClubRecommendCallback(this@RecommendFragment))
            }

            2 -> RequestParams().apply {
                params["pages"] = page
                params["societiesid"] = societiesId
            }.run {
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .getDynamicIndex(buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(ClubRecommendCallback(this@RecommendFragment))
            }

            3 -> RequestParams().apply {
                params["pages"] = page
                params["isnew"] = isNew
                params["wordtopicid"] = wordTopicId
            }.run {
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .getDynamicIndex(buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(ClubRecommendCallback(this@RecommendFragment))
            }

            4, 5 -> RequestParams().apply {
                params["pages"] = page
                params["isnew"] = isNew
                params["showuserid"] = showUserId
            }.run {
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .getUserDynamics(buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(HomeRecommendCallback(this@RecommendFragment))
            }

            6 -> RequestParams().apply {
                params["pages"] = page
            }.run {
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .getCollectedDynamics(buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindToLifecycle())
                    .subscribe(LeagueRecommendCallback(this@RecommendFragment))
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // page is reset before the request, so the response takes the page-1 path in
        // onRecommendLoaded and replaces the list.
        page = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // page is raised before the request goes out. If the request fails, rollbackPage lowers it
        // again.
        page++
        initData()
    }

    override fun onRetryClick() {
        hideStatusView()
        // autoRefresh runs the refresh listener set in initView, which reloads page 1.
        viewBinding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectEvent(event: TextCountItem) {
        adapter?.items?.run {
            // Rows that are not DynamicListBean, such as the topics added on pageType 0, give null
            // here and never match.
            val index = indexOfFirst { (it as? DynamicListBean)?.dynamic_id == event.text }
            if (index != -1) {
                val bean = get(index) as DynamicListBean
                bean.iscollect = event.count
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(event: TitledCounterDetail) {
        adapter?.items?.run {
            val index = indexOfFirst { (it as? DynamicListBean)?.dynamic_id == event.text }
            if (index != -1) {
                val bean = this[index] as DynamicListBean
                bean.apply {
                    islike = event.start
                    like_count = event.label
                    like_count_num = event.end
                }
                // The "like" payload lets the adapter rebind only the like part of the row.
                adapter?.notifyItemChanged(index, "like")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShareDynamicEvent(event: LabeledCount) {
        adapter?.items?.run {
            val index = indexOfFirst { (it as? DynamicListBean)?.dynamic_id == event.name }
            if (index != -1) {
                val bean = get(index) as DynamicListBean
                bean.apply {
                    share_count_num = event.count
                }
                adapter?.notifyItemChanged(index, "share")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDynamicEvent(event: NamedText) {
        adapter?.items?.run {
            // This matches on NamedText.name, which DeleteDynamicCallback fills with the deleted
            // dynamic's id.
            val index = indexOfFirst { (it as? DynamicListBean)?.dynamic_id == event.name }
            if (index != -1) adapter?.removeItem(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShieldEvent(event: NamedItem) {
        adapter?.items?.run {
            // This keeps every row whose userid differs from event.name. Non-bean rows give null,
            // so they stay. For example, with three rows where two are by user "a", one row is
            // left.
            val list = filter {
                (it as? DynamicListBean)?.userid != event.name
            }
            // filter has already built a new list, so clearing the adapter does not empty the list
            // about to be added back.
            adapter?.clear()
            adapter?.addAll(list)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportEvent(event: NamedLabel) {
        adapter?.items?.run {
            // Reported dynamics are matched by NamedLabel.label, then removed.
            val index = indexOfFirst { (it as? DynamicListBean)?.dynamic_id == event.label }
            if (index != -1) adapter?.removeItem(index)
        }
    }

    /**
     * Undoes a failed request. For a later page, page is decremented so the next load-more asks
     * for the same page again. For example, page 3 fails, so page goes back to 2, and the next
     * load-more requests 3. On page 1 the list is cleared and the error view shown instead.
     */
    fun rollbackPage() {
        if (page == 1) {
            viewBinding.refreshLayout.finishRefresh()
            adapter?.clear()
            showError()
        } else {
            page--
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * On page 1 the adapter is cleared and refilled, with topics placed first only on pageType 0.
     * An empty result shows the empty view. On later pages the items are appended to what is
     * already shown.
     */
    fun onRecommendLoaded(response: BaseResponse<RecommendBean>?) {
        viewBinding.run {
            if (page == 1) {
                response?.data?.run {
                    dataList.clear()
                    adapter?.clear()
                    // Topics are added only on page 1, so later pages hold dynamics only.
                    if (pageType == 0) dataList.addAll(topic)
                    dataList.addAll(dynamic_list)
                }
                adapter?.addAll(dataList)
                refreshLayout.finishRefresh()
                if (dataList.isEmpty()) {
                    multipleView?.showEmpty("这里什么都没有呢")
                } else {
                    hideStatusView()
                }
            } else {
                response?.data?.run {
                    // dataList holds only this page, so an empty dynamic_list means the server has
                    // no more rows. For example, if page 4 returns nothing,
                    // finishLoadMoreWithNoMoreData stops further load-more.
                    dataList.clear()
                    dataList.addAll(dynamic_list)
                    adapter?.addAll(dataList)
                }
                if (dataList.isEmpty()) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.finishLoadMore()
                }
            }
        }
    }
}
