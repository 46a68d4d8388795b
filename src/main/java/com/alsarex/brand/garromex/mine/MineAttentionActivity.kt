/*
 * Shows one of two paged lists of follow relations, chosen by the "param_user_attention" extra,
 * and lets rows change follow status. initView sets the texts, builds the adapter over
 * attentionList and wires its listeners. initData resets pageIndex to 1 and calls loadPage, whose
 * response is appended through refreshList. The activity instance is the shared state:
 * attentionList backs the adapter, and pageIndex is read by the response handlers to set the
 * load-more state and to step back after a failure. The companion helpers take the activity as a
 * parameter instead of using this.
 */
package com.alsarex.brand.garromex.mine

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.AttentionBean
import com.alsarex.brand.garromex.entity.AttentionPageBean
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils

import app.mine.AttentionCallback
import app.mine.AttentionItemClickListener
import app.mine.AttentionCountListener
import app.mine.AttentionFinishListener
import app.databinding.ActivityMineAttentionBinding
import app.network.ApiClient
import app.api.UserService
import app.tab.pager.AttentionAdapter
import app.rx.IoToMainTransformer
import app.network.RequestParams
import util.ToastUtils

import app.network.ResponseObserver

class MineAttentionActivity : BaseActivity<ViewBinding>() {
    companion object {

        @JvmStatic
        fun updateAttention(context: MineAttentionActivity, attentionStatus: String, toId: String, targetPosition: Int) {
            ActivityUtils.showLoading(context)

            val params = RequestParams()
            params.map["touserid"] = toId
            params.map["status"] = attentionStatus
            val resp = ApiClient.getInstance().createService(UserService::class.java).followUser(params.buildSignedParams())

            resp.compose(IoToMainTransformer())
                .compose(context.bindLifecycle())
                .subscribe(AttentionCallback(context, targetPosition))
        }

        @JvmStatic
        fun refreshList(context: MineAttentionActivity, respList: List<AttentionBean>?) {
            context.adapter?.loadMoreComplete()
            if (null != respList) {
                context.attentionList.addAll(respList)
            }
            context.adapter?.notifyDataSetChanged()

            // show empty if no data.
            if (context.attentionList.isEmpty()) {
                val binding = context.viewBinding as ActivityMineAttentionBinding
                binding.recycler.visibility = View.GONE
                binding.llEmptyLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityMineAttentionBinding.inflate(layoutInflater)
    }

    var adapter: AttentionAdapter? = null

    /**
     * Sent as the "type" request parameter. In initView it also decides which title and empty
     * state are used.
     */
    var attentionType: String = ""


    var attentionList: MutableList<AttentionBean> = mutableListOf()

    /**
     * The page the handlers judge against. initData sets it to 1, and failures after the first
     * page step it back by one.
     */
    @JvmField var pageIndex = 1


    @JvmField var lastPage = 0

    override fun initView() {
        attentionType = intent.getStringExtra("param_user_attention") ?: ""

        val binding = viewBinding as ActivityMineAttentionBinding
        // Only the exact string "2" picks this set. Any other value, including the empty default
        // when the extra is missing, takes the else branch.
        if ("2" == attentionType) {
            binding.titleBar.toolBarTitle.text = "我关注的人"
            binding.tvEmptyText.text = "还没有关注的人呢"
            binding.vEmpty.setBackgroundResource(R.drawable.icon_empty_attention)
        } else {
            binding.titleBar.toolBarTitle.text = "关注我的人"
            binding.tvEmptyText.text = "空空如也～"
            binding.vEmpty.setBackgroundResource(R.drawable.icon_empty_be_attention)
        }
        binding.titleBar.rightImage.setOnClickListener(AttentionFinishListener(this))

        // The adapter wraps attentionList itself, so the addAll plus notifyDataSetChanged in
        // refreshList is what updates the screen.
        adapter = AttentionAdapter(attentionList).apply {
            setOnLoadMoreListener(AttentionCountListener(this@MineAttentionActivity), binding.recycler)
            setOnItemChildClickListener(AttentionItemClickListener(this@MineAttentionActivity))
        }

        // setup recycler view.
        val layoutManager = LinearLayoutManager(this@MineAttentionActivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
    }

    override fun initData() {
        pageIndex = 1
        loadPage(pageIndex)
    }

    /**
     * Sends the page argument, but the handlers below compare and roll back pageIndex, not page.
     */
    fun loadPage(page: Int) {
        ActivityUtils.showLoading(this)
        val params = RequestParams()
        params.map["pages"] = page.toString()
        params.map["type"] = attentionType
        ApiClient.getInstance().createService(UserService::class.java)
            .getAttentionList(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<AttentionPageBean>() {
                override fun onFailure(e: Throwable?) {
                    ActivityUtils.dismissLoading()
                    LogUtils.d(e.toString())
                    // A failed later page moves pageIndex back by one, for example 3 to 2. A
                    // failure on page 1 closes the activity. refreshList(null) then stops the
                    // load-more spinner either way.
                    if (1 != pageIndex) {
                        pageIndex--
                    } else {
                        finish()
                    }
                    refreshList(this@MineAttentionActivity, null)
                }

                override fun onSuccess(response: BaseResponse<AttentionPageBean>?) {
                    ActivityUtils.dismissLoading()
                    // Only a success flag with non-null data appends rows. Null data still goes
                    // through refreshList(null), so an empty first page shows the empty layout.
                    if (response?.isSuccess == true) {
                        val data = response.data
                        if (null != data) {
                            refreshList(this@MineAttentionActivity, data.list)
                            try {
                                // data.count is compared with pageIndex as a page count. With
                                // count "3": pages 1 to 3 keep load-more open
                                // (loadMoreComplete()), page 4 marks the end. A count that does
                                // not parse ends load-more.
                                val total = Integer.parseInt(data.count)
                                if (total >= pageIndex) {
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.loadMoreEnd(true)
                                }
                            } catch (e: Exception) {
                                adapter?.loadMoreEnd(false)
                            }
                        } else {
                            refreshList(this@MineAttentionActivity, null)
                        }
                    } else {
                        // Same rollback as onFailure, plus a toast with the server's msg.
                        if (1 != pageIndex) {
                            pageIndex--
                        } else {
                            finish()
                        }
                        ToastUtils.get(this@MineAttentionActivity).show(response?.msg)
                        refreshList(this@MineAttentionActivity, null)
                    }
                }
            })
    }

    /**
     * Does not call super. Back clicks the title bar's right image, so both share
     * AttentionFinishListener.
     */
    override fun onBackPressed() {
        (viewBinding as ActivityMineAttentionBinding).titleBar.rightImage.performClick()
    }
}
