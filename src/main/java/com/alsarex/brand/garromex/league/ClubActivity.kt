/*
 * Shows a paged club list from the community API, with pull-to-refresh and load-more. onRefresh
 * resets the page to 1 and onLoadMore moves it forward, and both re-run initData. initData's
 * success callback replaces the adapter's rows on page 1 and appends rows on later pages. Its
 * failure callback ends the refresh or load-more spinner and rolls a load-more page back.
 * clubAdapter is created in initView, and until then the safe calls on it skip every adapter
 * update.
 */
package com.alsarex.brand.garromex.league

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.library.common.base.BaseActivity
import app.rx.IoToMainTransformer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ClubBean
import com.alsarex.brand.garromex.entity.SocietiesListBean
import com.alsarex.cn.brand_union.R
import app.club.listener.ClubListAdapter
import com.alsarex.cn.brand_union.databinding.ActivityClubBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi

class ClubActivity : BaseActivity<ActivityClubBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {
    private var clubAdapter: ClubListAdapter? = null
    /**
     * Scratch buffer that is cleared on every success, so it only ever holds the items of the
     * latest response; the adapter is what keeps the rows from earlier pages.
     */
    private val societies: MutableList<SocietiesListBean> = mutableListOf()
    /**
     * One-based page number sent as the "pages" parameter. It is reset by onRefresh, raised by
     * onLoadMore, and lowered again when a load-more request fails.
     */
    private var page = 1
    private var clubTitle = ""

    override fun createBinding() = ActivityClubBinding.inflate(layoutInflater)

    override fun initData() {
        val params = RequestParams()
        params.paramMap["pages"] = page
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getClubList(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<ClubBean>() {
                override fun onSuccess(response: BaseResponse<ClubBean>?) {
                    // Clearing first means the adapter's addAll below only gets this page's items.
                    // For example, loading page 2 with 10 items appends 10 rows instead of adding
                    // page 1's rows again.
                    societies.clear()
                    if (page == 1) {
                        response?.data?.apply {
                            // The old rows are cleared only when the response carries data. If
                            // data is null, the previous rows stay and an empty buffer is added.
                            clubAdapter?.clear()
                            societies.addAll(societies_list)
                        }
                        clubAdapter?.addAll(societies)

                        //设置列表滚动方向
                        val linearLayoutManager = LinearLayoutManager(this@ClubActivity)
                        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                        binding.rvClub.layoutManager = linearLayoutManager

                        //绑定列表实例
                        binding.rvClub.adapter = clubAdapter

                        binding.refreshLayout.finishRefresh()
                    } else {
                        response?.data?.apply {
                            // A null or empty page is read as the end of the list. The `return`
                            // exits onSuccess itself (apply is inline), so the finishLoadMore call
                            // after the block is skipped.
                            if(societies_list.isNullOrEmpty()){
                                binding.refreshLayout.finishLoadMore()
                                binding.refreshLayout.finishLoadMoreWithNoMoreData()//超过总页数
                                return
                            }
                            societies.addAll(societies_list)
                            clubAdapter?.addAll(societies)
                        }
                        // Also reached when data is null, which ends load-more without marking
                        // that there is no more data.
                        binding.refreshLayout.finishLoadMore()
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh(false)
                    } else {
                        // Undoes the increment from onLoadMore, so the next pull asks for the same
                        // page again.
                        --page
                        binding.refreshLayout.finishLoadMore(false)
                    }
                }
            })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++page
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        initData()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBackImage -> {
                finish()
            }
        }
    }

    override fun initView() {
        // A missing extra becomes the literal text "null" through toString, and that text is shown
        // as the title.
        clubTitle = intent.getStringExtra("clubTitle").toString()
        binding.titleBar.toolBarTitle.text = clubTitle
        binding.titleBar.toolbarBackImage.setOnClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)

        clubAdapter = ClubListAdapter(this)
    }
}
