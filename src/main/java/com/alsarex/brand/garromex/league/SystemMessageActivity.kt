/*
 * Shows a paged list of messages fetched from the community API inside a pull-to-refresh list.
 * Refresh resets pageNumber to 1 and load-more increments it. Both then re-run initData, which
 * requests the current page and either shows the empty notice, replaces the list, or appends the
 * new page. The adapter is created in initView, so adapter updates are skipped by the safe calls
 * if a response arrives before that. A failed request undoes a load-more step, so the same page is
 * asked for next time.
 */
package com.alsarex.brand.garromex.league

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.library.common.base.BaseActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MessageBean
import com.alsarex.cn.brand_union.R

import app.club.listener.SystemMessageAdapter
import app.databinding.ActivitySystemMessageBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.rx.IoToMainTransformer

class SystemMessageActivity :   BaseActivity<ActivitySystemMessageBinding>(), View.OnClickListener,
    OnRefreshLoadMoreListener {

    /**
     * The 1-based page requested next; 1 means a fresh load that replaces the whole list.
     */
    private var pageNumber = 1
    /**
     * Holds only the page just received, because it is cleared on every non-empty response before
     * new items are added.
     */
    private val messages = arrayListOf<MessageBean.MsgListBean>()

    /**
     * Set in initView and null before that; while it is null, the safe calls below skip every
     * adapter update.
     */
    var adapter: SystemMessageAdapter? = null

    override fun createBinding(): ActivitySystemMessageBinding {
        return ActivitySystemMessageBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBackImage -> {
                finish()
            }
        }
    }

    override fun initData() {
        val requestParams = RequestParams()
        requestParams.params.put("type", 1)
        // Sent as the "pages" parameter, so the third load-more after a refresh asks for page 4.
        requestParams.params.put("pages", pageNumber)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getMessageList(requestParams.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object :
                ResponseObserver<MessageBean>() {
                override fun onSuccess(response: BaseResponse<MessageBean>?) {
                    // A response with null data counts as empty on page 1, so it also shows the
                    // empty notice and turns load-more off.
                    if (pageNumber == 1 && (response?.data?.msg_list.isNullOrEmpty())) {
                        viewBinding.tvEmptyMessage.visibility = View.VISIBLE
                        viewBinding.refreshLayout.setEnableLoadMore(false)
                        viewBinding.refreshLayout.finishRefresh()
                    } else {
                        viewBinding.tvEmptyMessage.visibility = View.GONE
                        viewBinding.refreshLayout.setEnableLoadMore(true)
                        // This runs for both branches, so the adapter receives only the current
                        // page's items and not earlier pages again.
                        messages.clear()
                        if (pageNumber == 1) {
                            if (response?.data != null) {
                                messages.clear()
                                adapter?.clear()
                                messages.addAll(response.data.msg_list)
                            }
                            adapter?.addAll(messages)
                            // Each time page 1 loads, a new vertical layout manager replaces the
                            // one set in initView.
                            val manager = LinearLayoutManager(this@SystemMessageActivity)
                            manager.orientation = LinearLayoutManager.VERTICAL
                            viewBinding.rvMessage.layoutManager = manager
                            viewBinding.rvMessage.adapter = adapter
                            viewBinding.refreshLayout.finishRefresh()
                        } else {
                            val data = response?.data
                            // An empty later page stops further paging. A null data object instead
                            // falls through and only ends the load-more animation.
                            if (data != null && data.msg_list.isNullOrEmpty()) {
                                viewBinding.refreshLayout.finishLoadMore()
                                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                if (data != null) {
                                    messages.addAll(data.msg_list)
                                    adapter?.addAll(messages)
                                }
                                viewBinding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    // If loading page 3 fails, pageNumber steps back to 2, and the next load-more
                    // asks for 3 again.
                    if (pageNumber > 1) {
                        pageNumber--
                        viewBinding.refreshLayout.finishLoadMore(false)
                    } else {
                        viewBinding.refreshLayout.finishRefresh(false)
                    }
                }
            })
    }

    override fun initView() {
        viewBinding.titleBar.toolbarBackImage.setOnClickListener(this)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.titleBar.toolBarTitle.text = "消息"
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.rvMessage.layoutManager = manager
        adapter = SystemMessageAdapter(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; a failed request steps the page number back.
        pageNumber++
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        initData()
    }
}
