/*
 * Shows the user's blacklist from a single server request. initView builds BlackListAdapter over
 * the shared blackList, and initData shows a loading dialog and passes the signed getBlackList
 * response to BlackListLoadCallback. refreshList then appends any results to that same list,
 * redraws the adapter and switches to the empty layout when nothing is left. blackList must stay
 * the same instance the adapter wraps, or appended rows never reach the screen.
 */
package com.alsarex.brand.garromex.setting

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BlackListBean
import com.alsarex.cn.brand_union.R

import app.ui.handler.BlackListFinishListener
import app.ui.handler.BlackListItemClickListener
import app.ui.handler.BlackListLoadCallback
import com.app.main.core.databinding.ActivityBlackListBinding
import app.network.ApiClient
import app.rx.IoToMainTransformer
import app.network.RequestParams
import app.api.UserService
import app.ui.blacklist.BlackListAdapter

import java.util.ArrayList

/**
 * 黑名单
 */

class BlackListActivity : BaseActivity<ActivityBlackListBinding>() {
    /**
     * The adapter holds this exact list, so refreshList's addAll only appears after
     * notifyDataSetChanged; reassigning this var would leave the adapter showing the old list.
     */
    var blackList: MutableList<BlackListBean> = ArrayList()
    @JvmField var adapter: BlackListAdapter? = null

    override fun createBinding(): ActivityBlackListBinding = ActivityBlackListBinding.inflate(layoutInflater)
    override fun initData() {
        ActivityUtils.showLoadingDialog(this)
        val params = RequestParams()
        // The request carries no extra fields, only what buildSignedParams produces. The loading
        // dialog shown above is not dismissed in this method.
        ApiClient.getInstance().createService(UserService::class.java)
                .getBlackList(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(BlackListLoadCallback(this))
    }

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = "黑名单"
        viewBinding.tvEmptyText.text = "空空如也～"
        viewBinding.vEmpty.setBackgroundResource(R.drawable.icon_empty_be_attention)
        viewBinding.titleBar.rightImage.setOnClickListener(BlackListFinishListener(this))
        adapter = BlackListAdapter(blackList)
        // Child clicks inside rows go to BlackListItemClickListener, which receives this activity.
        adapter!!.setOnItemChildClickListener(BlackListItemClickListener(this))
        viewBinding.recycler.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.recycler.adapter = adapter
    }

    companion object {

        const val INITIAL_COUNT = 0

        @JvmStatic
        fun refreshList(activity: BlackListActivity, result: MutableList<BlackListBean>?) {
            // This runs whether the result is null or not, so the adapter's load-more state is
            // always cleared.
            activity.adapter?.loadMoreComplete()
            // A null result appends nothing. For example, three beans added to an empty list give
            // a size of three and the list stays visible, while null on an empty list falls
            // through to the empty layout.
            if (result != null) {
                activity.blackList.addAll(result)
            }
            activity.adapter?.notifyDataSetChanged()
            // This only ever hides the recycler. Nothing here makes it visible again if later rows
            // arrive.
            if (activity.blackList.isEmpty()) {
                activity.viewBinding.recycler.visibility = View.GONE
                activity.viewBinding.llEmptyLayout.visibility = View.VISIBLE
            }
        }

    }
}
