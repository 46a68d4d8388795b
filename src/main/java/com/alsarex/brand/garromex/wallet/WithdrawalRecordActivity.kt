/*
 * Shows withdrawal records page by page, grouped by month. initView wraps the shared records list
 * in an adapter and item decoration, and initData loads page 1. Each response is flattened into a
 * month header holder followed by one holder per record, then merged into records by
 * updateRecords. updateRecords drops a month header that repeats across a page boundary and
 * rebuilds the decoration. Callbacks read pageIndex, not the pages argument, so it must hold the
 * requested page before loadRecords is called. A failed later page rolls pageIndex back, and a
 * failed first page closes the screen.
 */
package com.alsarex.brand.garromex.wallet

import app.rx.IoToMainTransformer

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.ToastUtils
import app.module.main.ui.databinding.ActivityWithdrawalRecordBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.UserService
import app.brand.wallet.WithdrawalRecordCloseListener
import app.brand.wallet.WithdrawalRecordLoadMoreListener
import app.wallet.record.RecordItemDecoration
import app.wallet.record.WithdrawalRecordAdapter
import app.model.withdraw.WithdrawRecordHolder
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.WithdrawListBean
import com.alsarex.brand.garromex.entity.WithdrawRecordBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import app.utils.ActivityUtils

/**
 * 说明：提现记录
 */
class WithdrawalRecordActivity : BaseActivity<ActivityWithdrawalRecordBinding>() {
    // 当前页码
    @JvmField var pageIndex = 1

    // 所有记录
    var records = arrayListOf<WithdrawRecordHolder>()

    // 提现记录列表适配器
    var adapter: WithdrawalRecordAdapter? = null

    override fun createBinding(): ActivityWithdrawalRecordBinding =
        ActivityWithdrawalRecordBinding.inflate(layoutInflater)

    override fun initView() {

        // 设置title
        viewBinding.titleBar.toolBarTitle.text = this.getText(R.string.wallet_withdrawal_record)
        viewBinding.titleBar.rightImage.setOnClickListener(WithdrawalRecordCloseListener(this))

        // 创建适配器
        val recordAdapter = WithdrawalRecordAdapter(records)
        // The adapter, the decoration and updateRecords all share this one records instance, so it
        // must be changed in place and never reassigned.
        adapter = recordAdapter

        // 设置加载更多监听
        val loadMoreListener = WithdrawalRecordLoadMoreListener(this)
        val recyclerView = viewBinding.recycler
        // The load-more listener is set before the RecyclerView gets its adapter, so it is in
        // place before any item is bound.
        recordAdapter.setOnLoadMoreListener(loadMoreListener, recyclerView)

        // 设置RecyclerView
        viewBinding.recycler.apply {
            val layoutManager = LinearLayoutManager(this@WithdrawalRecordActivity)
            layoutManager.orientation = RecyclerView.VERTICAL
            this.layoutManager = layoutManager
            // updateRecords later removes decoration index 0, which relies on this being the only
            // decoration on the list.
            addItemDecoration(RecordItemDecoration(this@WithdrawalRecordActivity, records))
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // activity's field is named explicitly.
            adapter = this@WithdrawalRecordActivity.adapter
        }
    }

    override fun initData() {
        pageIndex = 1
        loadRecords(pageIndex)
    }

    /**
     * 加载提现历史记录
     */
    fun loadRecords(pages: Int) {
        // Every callback path dismisses this loading before doing anything else.
        ActivityUtils.showLoading(this)

        val requestParams = RequestParams()
        requestParams.params.put("pages", pages.toString())

        ApiClient.getInstance().createService(UserService::class.java).getWithdrawList(requestParams.build()).compose(
            IoToMainTransformer()
        ).compose(bindLifecycle()).subscribe(
            object : ResponseObserver<WithdrawListBean>() {

                override fun onSuccess(response: BaseResponse<WithdrawListBean>?) {
                    ActivityUtils.dismissLoading()

                    // A successful response with an empty list skips this block and reaches
                    // updateRecords(null), which keeps what is shown and rolls back no page.
                    if (response?.isSuccess == true) {
                        if (response.data?.list.isNullOrEmpty().not()) {
                            val list = response.data!!.list.map {
                                val first = WithdrawRecordHolder(it.date ?: ActivityUtils.getCurrentMonth())
                                val second = it.list.map { recordBean ->
                                    WithdrawRecordHolder(
                                        WithdrawRecordBean(
                                            false,
                                            it.date ?: ActivityUtils.getCurrentMonth(),
                                            recordBean.id,
                                            recordBean.price,
                                            recordBean.account,
                                            recordBean.status,
                                            recordBean.date ?: ActivityUtils.getCurrentMonth()
                                        )
                                    )
                                }
                                arrayListOf(first).apply {
                                    addAll(second)
                                    // 标记当月最后一条记录
                                    last().bean?.isEndOfData = true
                                }
                            }.flatten().toMutableList()
                            // 整个列表的最后一条不标记
                            list.last().bean?.isEndOfData = false

                            // This merge calls loadMoreComplete itself, so the checks below can
                            // still switch the adapter to load-more end afterwards.
                            updateRecords(list)

                            // 判断当前获取是否是最后数据
                            try {
                                // Compares the count field with pageIndex to decide whether more
                                // pages remain; a count that cannot be parsed falls into the catch
                                // and ends load-more.
                                if (response.data!!.count.toInt() >= pageIndex) {
                                    // Example: with a count of 3, pageIndex 3 keeps load-more
                                    // open, while pageIndex 4 takes the else branch.
                                    adapter?.loadMoreComplete()
                                } else {
                                    adapter?.loadMoreEnd(true)
                                }
                            } catch (e: Exception) {
                                adapter?.loadMoreEnd(false)
                            }
                            // Returning here skips the updateRecords(null) at the end, which would
                            // otherwise run a second refresh.
                            return
                        }
                    } else {
                        LogUtils.d(response.toString())
                        // Rolling back means the next load-more asks for the same page again.
                        if (pageIndex != 1) {
                            // 非第一页，回退页码
                            pageIndex--
                        } else {
                            // 第一页直接返回上一页
                            this@WithdrawalRecordActivity.finish()
                        }
                        ToastUtils.from(this@WithdrawalRecordActivity).show(response?.msg)
                    }
                    // Reached after a failed response and after a successful one with no records;
                    // with null it only resets load-more and the empty view.
                    updateRecords(null)
                }

                // Transport or parse errors get the same page rollback or close as a failed
                // response, but with no toast.
                override fun onFailure(e: Throwable?) {
                    ActivityUtils.dismissLoading()
                    LogUtils.d(e.toString())
                    if (pageIndex != 1) {
                        // 非第一页，回退页码
                        pageIndex--
                    } else {
                        // 第一页直接返回上一页
                        this@WithdrawalRecordActivity.finish()
                    }
                    updateRecords(null)
                }
            })
    }

    /**
     * Declared as an extension in the companion, it reads the activity's fields as if it were a
     * member and is called as updateRecords inside the callbacks.
     */
    companion object {
        /**
         * 更新记录
         */
        fun WithdrawalRecordActivity.updateRecords(data: MutableList<WithdrawRecordHolder>?) {
            adapter?.loadMoreComplete()
            data?.also {
                // 有数据就添加到列表
                if (records.isEmpty().not()) {
                    // 新数据首个月份与已有最后一条相同时，去掉重复的月份标题
                    if (records[records.size - 1].bean?.month == it[0].label) {
                        records[records.size - 1].bean?.isEndOfData = false
                        it.removeAt(0)
                    } else {
                        records[records.size - 1].bean?.isEndOfData = true
                    }
                }
                records.addAll(it)

                // 刷新分割线
                viewBinding.recycler.removeItemDecorationAt(0)
                viewBinding.recycler.addItemDecoration(
                    RecordItemDecoration(
                        this@updateRecords,
                        records
                    )
                )
            }

            // The empty layout replaces the list only when nothing has loaded at all; a later
            // empty page leaves earlier records visible.
            if (records.isEmpty()) {
                viewBinding.recycler.visibility = View.GONE
                viewBinding.llEmptyLayout.visibility = View.VISIBLE
            } else {
                viewBinding.recycler.visibility = View.VISIBLE
                viewBinding.llEmptyLayout.visibility = View.GONE
            }
            // A full refresh is used because header removal and flag changes can touch rows that
            // were already shown.
            adapter?.notifyDataSetChanged()
        }
    }
}
