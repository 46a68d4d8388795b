/*
 * Shows the clubs of the user whose id arrives in the "showuserid" argument, paging through
 * CommunityApi.getUserClubs with SmartRefreshLayout refresh and load-more. Refresh resets
 * pageIndex to 1 and load-more raises it, then initData sends the signed request, with the reply
 * observed on the main thread and bound to the fragment lifecycle. The first page builds a titled
 * list of shared clubs followed by the user's own clubs, and installs the adapter. Later pages
 * append only user_list. An empty or failed first page shows the state view instead.
 */
package app.club.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.library.common.view.MultipleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserHomeClubBean
import com.alsarex.brand.garromex.entity.UserHomeClubBean.UserClubBean
import com.alsarex.cn.brand_union.R
import app.api.CommunityApi
import app.club.listener.PersonalClubAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.MultiStateBinding
import ui.MultipleViewFragment

class PersonalClubFragment : MultipleViewFragment<ViewBinding>(), OnRefreshLoadMoreListener {
    /**
     * Null until initView reads the argument; it is sent as-is in every request.
     */
    private var userId: String? = null
    /**
     * Created in initView but attached to the RecyclerView only when a first page succeeds.
     */
    private var adapter: PersonalClubAdapter? = null
    /**
     * Cleared on every reply that reaches the list code, so it holds only the rows built from the
     * latest first page.
     */
    private val clubList: MutableList<UserClubBean> = mutableListOf()
    /**
     * 1-based page number, sent as "pages".
     */
    private var pageIndex: Int = 1

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the root must be a FrameLayout for the cast when building
        // MultiStateBinding.
        val view = layoutInflater.inflate(R.layout.fragment_personal_club, null, false)
        // missingId follows each lookup, so the exception names the first absent view. For
        // example, if refreshLayout is missing, missingId is still R.id.refreshLayout when the
        // checks fall through.
        var missingId = R.id.multipleView
        val stateView = view.findViewById<MultipleView>(R.id.multipleView)
        if (stateView != null) {
            missingId = R.id.refreshLayout
            val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout != null) {
                missingId = R.id.rv_personal_club
                val listView = view.findViewById<RecyclerView>(R.id.rv_personal_club)
                if (listView != null) {
                    return MultiStateBinding(view as FrameLayout, stateView, refreshLayout, listView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onRefresh(p0: RefreshLayout) {
        pageIndex = 1
        initData()
    }

    override fun onLoadMore(p0: RefreshLayout) {
        // The page is raised before the request; onFailure steps it back.
        pageIndex++
        initData()
    }

    override fun initView() {
        arguments?.let {
            userId = it.getString("showuserid")
        }
        // The cast relies on createBinding always returning a MultiStateBinding.
        val binding = binding as MultiStateBinding
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        adapter = PersonalClubAdapter(context)
    }

    override fun initData() {
        val params = RequestParams()
        params.paramMap.put("showuserid", userId)
        params.paramMap.put("pages", pageIndex)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getUserClubs(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<UserHomeClubBean>() {
                override fun onFailure(ex: Throwable?) {
                    val binding = binding as MultiStateBinding
                    // A failed first page clears anything already shown and switches to the empty
                    // state.
                    if (pageIndex == 1) {
                        binding.refreshLayout.finishRefresh()
                        adapter?.clear()
                        multipleView?.showEmpty("这里什么都没有呢")
                        binding.stateView.visibility = View.VISIBLE
                    } else {
                        // Rolls back the page raised in onLoadMore; for example, a failed request
                        // for page 3 leaves pageIndex at 2, so the next load-more asks for page 3
                        // again.
                        pageIndex--
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onSuccess(content: BaseResponse<UserHomeClubBean>?) {
                    when {
                        content?.data != null -> {
                            // On page 1, both lists empty shows the no-clubs status and returns.
                            // On later pages this falls through to the load-more branch, where the
                            // empty user_list ends paging.
                            if (content.data.we_list.size == 0 && content.data.user_list.size == 0) {
                                if (pageIndex == 1) {
                                    showStatus(R.drawable.icon_dynamic_empty, "Ta还没有加入社团")
                                    val binding2 = binding as MultiStateBinding
                                    binding2.stateView.visibility = View.VISIBLE
                                    binding2.refreshLayout.finishRefresh()
                                    return
                                }
                            }
                            clubList.clear()
                            val mBinding = binding as MultiStateBinding
                            if (pageIndex == 1) {
                                hideStatusView()
                                adapter?.clear()

                                // Each non-empty section is preceded by a title row, a
                                // UserClubBean with isTitle set. For example, 2 shared clubs and 3
                                // own clubs give 7 rows: title, 2, title, 3.
                                val clubs = mutableListOf<UserClubBean>()
                                if(content.data.we_list.isNotEmpty()){
                                    clubs.add(UserClubBean().apply {
                                        isTitle = true
                                        titleName = "我和Ta共同加入的社团"
                                    })
                                    clubs.addAll(content.data.we_list)
                                }
                                if(content.data.user_list.isNotEmpty()){
                                    clubs.add(UserClubBean().apply {
                                        isTitle = true
                                        titleName = "Ta的社团"
                                    })
                                    clubs.addAll(content.data.user_list)
                                }
                                clubList.addAll(clubs)
                                adapter?.addAll(clubList)
                                // A new layout manager and the adapter are set on every successful
                                // first page, including after each refresh.
                                mBinding.listView.layoutManager = LinearLayoutManager(context).apply {
                                    orientation = RecyclerView.VERTICAL
                                }
                                mBinding.listView.adapter = adapter
                                mBinding.refreshLayout.finishRefresh()
                            } else if (content.data.user_list == null || content.data.user_list.isEmpty()) {
                                mBinding.refreshLayout.finishLoadMore()
                                mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                adapter?.addAll(content.data.user_list)
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        }
                        else -> {
                            // A reply without data only stops the running indicator, and pageIndex
                            // keeps its value, unlike in onFailure.
                            val mBinding = binding as MultiStateBinding
                            if (pageIndex == 1) {
                                mBinding.refreshLayout.finishRefresh()
                            } else {
                                mBinding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }
            })
    }
}
