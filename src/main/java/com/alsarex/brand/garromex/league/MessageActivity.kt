package com.alsarex.brand.garromex.league

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.club.ui.EmptyCallback
import app.club.listener.MessageAdapter
import app.brand.union.core.databinding.ActivityMessageBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.tracking.NotificationHelper
import com.library.common.base.BaseActivity
import app.rx.IoThreadPool
import util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MessageBean
import com.alsarex.cn.brand_union.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MessageActivity : BaseActivity<ActivityMessageBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {
    override fun initData() {

        val params = RequestParams()
        params.map["type"] = 2
        params.map["pages"] = pageIndex

        ApiClient.getInstance().createService(CommunityApi::class.java).getMessageList(params.buildSignedParams())
            .subscribeOn(Schedulers.from(IoThreadPool.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<MessageBean>() {
                override fun onSuccess(data: BaseResponse<MessageBean>?) {

                    // The empty state is shown only for the first page; an empty later page falls
                    // through and is handled below as "no more data".
                    if (pageIndex == 1 && (data?.data == null || data.data!!.msg_list.isNullOrEmpty())) {
                        viewBinding.tvEmptyMessage.visibility = View.VISIBLE
                        // The old items are cleared and the refresh indicator is finished before
                        // returning.
                        messages.clear()
                        messageAdapter?.clear()
                        viewBinding.refreshLayout.finishRefresh()
                        viewBinding.refreshLayout.setEnableLoadMore(false)
                        return
                    }
                    viewBinding.tvEmptyMessage.visibility = View.GONE
                    viewBinding.refreshLayout.setEnableLoadMore(true)

                    // A null response after page 1 returns with load-more enabled and
                    // finishLoadMore never called.
                    data ?: return
                    data.data?.let { contents ->

                        messages.clear()
                        if (pageIndex == 1) {
                            messages.clear()
                            messageAdapter?.clear()
                            messages.addAll(contents.msg_list)
                            messageAdapter?.addAll(messages)

                            // The layout manager and adapter are reattached on every first-page
                            // load; the adapter is created in initView, so initView must run
                            // before data arrives.
                            val layoutManager = LinearLayoutManager(this@MessageActivity)
                            layoutManager.orientation = RecyclerView.VERTICAL
                            viewBinding.rvMessage.layoutManager = layoutManager
                            viewBinding.rvMessage.adapter = messageAdapter

                            viewBinding.refreshLayout.finishRefresh()

                            // The summary row shows unread system content, or the fallback text
                            // with the red dot hidden when there is none.
                            if (contents.no_read_content.isNullOrEmpty()) {
                                viewBinding.tvSystemContent.text = "暂时没有新的消息"
                                viewBinding.ivRedPoint.visibility = View.GONE
                            } else {
                                viewBinding.tvSystemContent.text = contents.no_read_content
                                viewBinding.ivRedPoint.visibility = View.VISIBLE
                            }

                        } else {
                            if (contents.msg_list.isNullOrEmpty()) {
                                viewBinding.refreshLayout.finishLoadMore()
                                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            } else {
                                messages.addAll(contents.msg_list)
                                messageAdapter?.addAll(messages)
                                viewBinding.refreshLayout.finishLoadMore()
                            }
                        }
                    }
                }

                // Failures finish the active indicator and roll back a load-more page so the
                // same page is requested on the next try.
                override fun onFailure(e: Throwable?) {
                    if (pageIndex > 1) {
                        pageIndex--
                        viewBinding.refreshLayout.finishLoadMore()
                    } else {
                        viewBinding.refreshLayout.finishRefresh()
                    }
                }

            })

        // Every load, including each load-more, also sends a mark-all-read request; its result is
        // discarded.
        ApiClient.getInstance().createService(CommunityApi::class.java).markAllMessagesRead(
            RequestParams().buildSignedParams()
        ).subscribeOn(Schedulers.from(IoThreadPool.executor))
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindLifecycle()).subscribe(EmptyCallback())
    }

    override fun createBinding() = ActivityMessageBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.toolbarBackImage.setOnClickListener(this)
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        viewBinding.tvClose.setOnClickListener(this)
        viewBinding.tvOpenMessage.setOnClickListener(this)
        viewBinding.clTitle.setOnClickListener(this)
        viewBinding.titleBar.toolBarTitle.text = "消息"

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        viewBinding.rvMessage.layoutManager = layoutManager

        messageAdapter = MessageAdapter(this@MessageActivity)

        if (!NotificationHelper.isNotificationEnabled(this)) {
            viewBinding.rlOpenMessage.visibility = View.VISIBLE
        }

    }

    private val messages = mutableListOf<MessageBean.MsgListBean>()
    private var pageIndex = 1
    /**
     * pageIndex is advanced before the request so initData sends the next page number.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex++
        initData()
    }

    /**
     * Resetting to 1 makes initData replace the list instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        initData()
    }


    private var messageAdapter: MessageAdapter? = null


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBackImage -> {
                finish()
            }
            R.id.tv_open_message -> {
                val flag: Boolean
                val mPackageName: String = packageName
                val applicationInfo: ApplicationInfo = applicationInfo
                val mPackageUid = applicationInfo.uid
                // flag records whether the settings screen could be opened; any exception while
                // starting it shows a toast instead of crashing.
                flag = try {
                    //8.0手机以上
                    val intent = Intent()
                    when {
                        // From Android O the package goes in the documented extra; earlier
                        // versions read the package name and uid from these plain extras.
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra(
                                "android.provider.extra.APP_PACKAGE",
                                mPackageName
                            )
                        }
                        else -> {
                            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                            intent.putExtra("app_package", mPackageName)
                            intent.putExtra("app_uid", mPackageUid)
                        }
                    }
                    startActivity(intent)
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!flag) {
                    ToastUtils.getInstance(this).show("跳转失败")
                }
            }
            // Opening system messages clears the unread marker locally without waiting for the
            // server.
            R.id.cl_title -> {
                startActivity(Intent(this, SystemMessageActivity::class.java))
                viewBinding.ivRedPoint.visibility = View.GONE
                viewBinding.tvSystemContent.text = "暂时没有新的消息"
            }
            R.id.tv_close -> {
                viewBinding.rlOpenMessage.visibility = View.GONE
            }
        }
    }

    /**
     * The notification prompt is re-evaluated on resume so it hides after the user enables
     * notifications in settings and comes back; this also undoes a tap on close.
     */
    override fun onResume() {
        super.onResume()

        viewBinding.rlOpenMessage.visibility =
            if (NotificationHelper.isNotificationEnabled(this)) View.GONE else View.VISIBLE

    }

}
