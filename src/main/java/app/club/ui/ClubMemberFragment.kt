/*
 * Shows a paged list of club members for the society id taken from the fragment arguments.
 * initView reads the id, registers the fragment as refresh and load-more listener, and creates the
 * adapter. initData sends a signed request for the current page. Its observer rebuilds the list
 * with section headers on page 1, or appends on later pages. onRefresh resets page and onLoadMore
 * advances it before calling initData, and a failed later page steps it back.
 */
package app.club.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.club.listener.ClubMemberAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.ui.binding.FragmentClubMemberBinding
import androidx.viewbinding.ViewBinding
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ClubMemberBean
import com.alsarex.cn.brand_union.R
import app.rx.IoToMainTransformer
import ui.MultipleViewFragment

class ClubMemberFragment : MultipleViewFragment<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {

    /**
     * Stays null if the arguments or the "societiesid" key are missing, and is then sent as-is in
     * the request.
     */
    var societyId: String? = null
    var adapter: ClubMemberAdapter? = null
    /**
     * Scratch list, filled only on page-1 success. It is cleared on every success that gets past
     * the empty check.
     */
    val members = mutableListOf<ClubMemberBean.UserInfoBean>()
    /**
     * One-based page number, sent as the "pages" parameter.
     */
    var page = 1

    override fun initView() {

        arguments?.let {
            societyId = it.getString("societiesid")
        }
        (viewBinding as FragmentClubMemberBinding).refreshLayout.setOnRefreshLoadMoreListener(this)
        // The adapter is attached to the RecyclerView only after the first page-1 success.
        adapter = ClubMemberAdapter(context)
    }

    override fun initData() {
        val request = RequestParams().apply {
            params["societiesid"] = societyId
            params["pages"] = page
        }
        // bindToLifecycle ties the subscription to the fragment, and IoToMainTransformer delivers
        // callbacks on the main thread.
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getClubMembers(request.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<ClubMemberBean>() {
                override fun onSuccess(response: BaseResponse<ClubMemberBean>?) {
                    // A detached fragment has no activity, so the view updates below are skipped.
                    if (activity == null) {
                        return
                    }
                    // A null response or null data returns with no UI change.
                    val data = response?.data ?: return
                    // user_merge decides whether the list is empty. The rows shown come from
                    // manager_list and user_list.
                    if (data.user_merge.size == 0 && page == 1) {
                        showStatus(R.drawable.icon_dynamic_empty, "这里什么都没有呢")
                        (viewBinding as FragmentClubMemberBinding).multipleView.visibility = View.VISIBLE
                        (viewBinding as FragmentClubMemberBinding).refreshLayout.finishRefresh()
                        return
                    }
                    members.clear()
                    if (page == 1) {
                        hideStatusView()
                        adapter?.clear()
                        // A header row comes first for each non-empty section. Example: 1 manager
                        // and 3 users give 6 rows: header, manager, header, and the three users.
                        members.addAll(mutableListOf<ClubMemberBean.UserInfoBean>().apply {
                            if (data.manager_list.isNotEmpty()) {
                                val managerTitle = ClubMemberBean.UserInfoBean().apply {
                                    isTitle = true
                                    titleName = "社长"
                                }
                                add(managerTitle)

                                addAll(data.manager_list)
                            }
                            if (data.user_list.isNotEmpty()) {
                                val memberTitle = ClubMemberBean.UserInfoBean().apply {
                                    isTitle = true
                                    titleName = "社员"
                                }
                                add(memberTitle)

                                addAll(data.user_list)
                            }
                        })
                        adapter?.addAll(members)

                        // A new layout manager is made and the adapter re-set on every page-1
                        // load.
                        val layoutManager = LinearLayoutManager(context)
                        layoutManager.orientation = LinearLayoutManager.VERTICAL
                        (viewBinding as FragmentClubMemberBinding).rvClubMember.layoutManager = layoutManager
                        (viewBinding as FragmentClubMemberBinding).rvClubMember.adapter = adapter
                        (viewBinding as FragmentClubMemberBinding).refreshLayout.finishRefresh()
                    } else {
                        // An empty or null user_merge on a later page marks the end of data, so
                        // load-more is disabled.
                        if (data.user_merge == null || data.user_merge.isEmpty()) {
                            (viewBinding as FragmentClubMemberBinding).refreshLayout.finishLoadMore()
                            (viewBinding as FragmentClubMemberBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            // Later pages append only user_list, so manager rows are not repeated.
                            adapter?.addAll(data.user_list)
                            (viewBinding as FragmentClubMemberBinding).refreshLayout.finishLoadMore()
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (activity == null) {
                        return
                    }
                    // A first-page failure clears any earlier rows and shows the empty state.
                    if (page == 1) {
                        (viewBinding as FragmentClubMemberBinding).refreshLayout.finishRefresh()
                        adapter?.clear()
                        multipleView?.showEmpty("这里什么都没有呢")
                        (viewBinding as FragmentClubMemberBinding).multipleView.visibility = View.VISIBLE
                    } else {
                        // The next load-more asks for the same page again.
                        page--
                        (viewBinding as FragmentClubMemberBinding).refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun createBinding(): ViewBinding? {
        return FragmentClubMemberBinding.inflate(layoutInflater)
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // page is incremented before the request is sent. If that request fails, it is
        // stepped back.
        page++
        initData()
    }

    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // A refresh always goes back to the first page, which rebuilds the list.
        page = 1
        initData()
    }
}
