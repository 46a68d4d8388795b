/*
 * Shows a paged, pull-to-refresh list of mood topics fetched from MoodApi and filtered by a type
 * passed in the launching intent. initView reads that type, sizes the status-bar spacer and wires
 * the refresh layout and collapsing title. initData requests the page held in pageNum. onRefresh
 * resets that page to 1 and onLoadMore increments it before each request. The success handler
 * builds a fresh adapter for page 1 or appends to it for later pages. Main-thread EventBus
 * handlers find a single row by id and then remove it or update its like state.
 */
package com.alsarex.brand.garromex.find.mood

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import ui.ActivityManager
import app.rx.IoToMainTransformer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodTopicBean
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R

import app.find.moodtopic.MoodTopicAdapter
import app.ui.binding.ActivityMoodTopicBinding
import app.model.NamedValue
import app.model.TitledCounterRange
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MoodTopicActivity : BaseActivity<ViewBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Sent as "states" in every request; stays 0 when the intent carries no type.
     */
    private var moodTopicType = 0
    /**
     * Holds only the most recently received page, replaced on each success; the adapter's list
     * accumulates all loaded rows.
     */
    private var moodTopicList: MutableList<MoodTopicBean.ListBean>? = null
    private var adapter: MoodTopicAdapter? = null
    /**
     * 1-based page that initData requests next; onLoadMore raises it before the call and a failed
     * later page lowers it again.
     */
    private var pageNum = 1

    companion object {
        @JvmStatic
        fun launch(context: Context, moodTopicType: Int?) {
            val intent = Intent(context, MoodTopicActivity::class.java)
            intent.putExtra("moodTopicType", moodTopicType)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ViewBinding {
        return ActivityMoodTopicBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val params = RequestParams()
        // The type goes under "states" and the page number under "pages".
        params.map.put("states", moodTopicType)
        params.map.put("pages", pageNum)
        ApiClient.getInstance().createService(MoodApi::class.java).getMoodTopic(params.buildSignedParams())
            .compose(IoToMainTransformer()).compose(bindLifecycle())
            .subscribe(object : ResponseObserver<MoodTopicBean>() {

                override fun onSuccess(t: BaseResponse<MoodTopicBean>?) {
                    // An empty response or missing data returns before any list or indicator is
                    // touched.
                    if (t == null || t.data == null) return
                    moodTopicList = t.data!!.list
                    if (moodTopicList == null) return
                    // Page 1 replaces the adapter outright; refreshing after three loaded pages
                    // discards the rows of pages 2 and 3.
                    if (pageNum == 1) {
                        adapter = MoodTopicAdapter(this@MoodTopicActivity).apply {
                            this.list.clear()
                            // The adapter's list becomes the same object as moodTopicList, so
                            // later appends also grow that list until it is replaced.
                            this.list = moodTopicList!!
                        }

                        val layoutManager = LinearLayoutManager(this@MoodTopicActivity).apply {
                            orientation = LinearLayoutManager.VERTICAL
                        }
                        (viewBinding as ActivityMoodTopicBinding).rvMoodTopic.layoutManager = layoutManager
                        (viewBinding as ActivityMoodTopicBinding).rvMoodTopic.adapter = adapter

                        (viewBinding as ActivityMoodTopicBinding).refreshLayout.finishRefresh()
                    } else {
                        // Later pages append to the existing rows and redraw the whole list.
                        adapter?.apply {
                            moodTopicList?.let {
                                list.addAll(it)
                                notifyDataSetChanged()
                            }
                        }
                        // An empty page marks the end; if page 4 returns no items, the
                        // no-more-data footer is shown instead of finishing a normal load.
                        if (moodTopicList!!.isEmpty()) {
                            (viewBinding as ActivityMoodTopicBinding).refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            (viewBinding as ActivityMoodTopicBinding).refreshLayout.finishLoadMore()
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {
                    if (pageNum == 1) {
                        (viewBinding as ActivityMoodTopicBinding).refreshLayout.finishRefresh()
                    } else {
                        // Rolls the counter back so the next pull-up retries the same page; a
                        // failed page 3 leaves pageNum at 2.
                        pageNum--
                        (viewBinding as ActivityMoodTopicBinding).refreshLayout.finishLoadMore()
                    }

                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEvent(deleteIds: NamedValue) {
        // Linear search for the first row whose id equals the event's name; stays null when
        // nothing matches, and then nothing changes.
        var position: Int? = null
        adapter?.run {
            list?.let {
                for (index in it.indices) {
                    if (it.elementAt(index).id == deleteIds.name) {
                        position = index
                        break
                    }
                }
            }
        }
        position.let {
            if (it != null && it != -1) {
                adapter?.apply {
                    list?.removeAt(it)
                    // Removes only that row with an animation rather than redrawing the list.
                    notifyItemRemoved(it)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeMoodEvent(likeMoodIdAndLikeMsg: TitledCounterRange) {
        // Same id lookup, matching against the event's title.
        var position: Int? = null
        adapter?.run {
            list?.let {
                for (index in it.indices) {
                    if (it.elementAt(index).id == likeMoodIdAndLikeMsg.title) {
                        position = index
                        break
                    }
                }
            }
        }
        position.let { index ->
            if (index != null && index != -1) {
                adapter?.apply {
                    // The event's min becomes the row's like flag and its max the like count; the
                    // "like" payload lets the adapter rebind that row partially.
                    list?.get(index)?.islike = likeMoodIdAndLikeMsg.min
                    list?.get(index)?.fabulous = likeMoodIdAndLikeMsg.max
                    notifyItemChanged(index, "like")
                }
            }
        }
    }

    override fun initView() {
        // page view tracking, with the previous screen as referrer
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/心情动态页/")
        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", properties)

        eventBusEnabled = true
        moodTopicType = intent.getIntExtra("moodTopicType", 0)

        // The spacer takes the status bar's height because initImmersionBar makes the bar
        // transparent and the content does not fit system windows.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        (viewBinding as ActivityMoodTopicBinding).viewLine.apply {
            val params = layoutParams
            params.height = statusBarHeight
            layoutParams = params
        }

        (viewBinding as ActivityMoodTopicBinding).refreshLayout.setOnRefreshLoadMoreListener(this)
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_black)

        (viewBinding as ActivityMoodTopicBinding).appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // The title shows only when the app bar is fully collapsed.
                toolBarTitle.text = when (state) {
                    State.EXPANDED -> ""
                    State.IDLE -> ""
                    State.COLLAPSED -> "心情记录"
                    else -> ""
                }
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Going back to page 1 makes the next success rebuild the adapter and finish the refresh.
        pageNum = 1
        initData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        initData()
    }

    override fun onClick(v: View?) {
        // Only the back image is handled; other ids are ignored.
        when (v?.id) {
            R.id.toolbarBackImage -> {
                finish()
            }
        }
    }

    override fun initImmersionBar() {
        // Content draws under a transparent status bar, so dark icons keep it readable on light
        // backgrounds.
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()//透明状态栏
            .statusBarDarkFont(true)//状态栏字体是深色
            .init()
    }
}
