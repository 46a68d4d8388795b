/*
 * Shows the level welfare screen: a banner of levels, a horizontal row of goods and a vertical
 * task list, all filled from one level-index request. initView builds the views, adapters and
 * listeners and keeps the scroll content invisible. loadLevelData, started from initData, fetches
 * the data through IoToMainTransformer and the lifecycle binding, then reveals the content and
 * fills the banner, goods and tasks. The goods and task adapters created in initView are the
 * shared state that loadLevelData refills; while they are null, the safe calls skip the fill.
 */
package com.alsarex.brand.garromex.garvevio.grade

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.LevelBean
import com.alsarex.brand.garromex.entity.LevelData
import com.alsarex.brand.garromex.entity.LevelTaskBean
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.level.ui.LevelGoodsClickListener
import app.level.ui.LevelHelpClickListener
import app.level.ui.LevelPageListener
import app.level.ui.LevelScrollListener
import app.level.ui.TaskClickHandler
import garromex.level.goods.GoodsItemAdapter
import garromex.level.goods.LevelBannerAdapter
import garromex.level.goods.LevelTaskAdapter
import app.model.SealedRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import app.ui.binding.ActivityGradeWelfareBinding
import app.rx.IoToMainTransformer
import ui.ActivityManager
import app.utils.ActivityUtils

class LevelHomeActivity : BaseActivity<ViewBinding>() {
    var goodsAdapter: GoodsItemAdapter? = null
    private var taskAdapter: LevelTaskAdapter? = null

    companion object {
        const val  DEFAULT_INDEX = 0
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, LevelHomeActivity::class.java))
        }
    }
    /**
     * Levels from the last successful response; null until then and replaced on each load.
     */
    var levelList: List<LevelBean>? = null

    override fun createBinding(): ViewBinding {
        return ActivityGradeWelfareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        toolBarRightText.text = "帮助"
        toolBarRightText.visibility = View.VISIBLE
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        with(binding as ActivityGradeWelfareBinding) {
            // INVISIBLE keeps the layout space but hides the empty views until loadLevelData gets
            // a response.
            nestedScrollview.visibility = View.INVISIBLE
            // The status bar is transparent and not fitted (see initImmersionBar), so this spacer
            // is sized to its height to push the content below it.
            val mstatuBarHeight = ImmersionBar.getStatusBarHeight(this@LevelHomeActivity)
            val layoutParams = statuBar.layoutParams
            layoutParams.height = mstatuBarHeight
            statuBar.layoutParams = layoutParams
            this@LevelHomeActivity.toolbar.setBackgroundColor(resources.getColor(R.color.translate))

            val llh = LinearLayoutManager(this@LevelHomeActivity)
            llh.orientation = LinearLayoutManager.HORIZONTAL
            recyclerviewGoods.layoutManager = llh
            goodsAdapter = GoodsItemAdapter(this@LevelHomeActivity)
            recyclerviewGoods.adapter = goodsAdapter
            // 15 dp converted to pixels, used by SpaceItemDecoration as the gap around each goods
            // item.
            val px15 = ActivityUtils.dp2px(this@LevelHomeActivity, 15f)
            val llv = LinearLayoutManager(this@LevelHomeActivity)
            recyclerviewTask.layoutManager = llv
            taskAdapter = LevelTaskAdapter(this@LevelHomeActivity)
            recyclerviewTask.adapter = taskAdapter
            recyclerviewGoods.addItemDecoration(SpaceItemDecoration(px15))
            goodsAdapter?.listener=LevelGoodsClickListener<Any>(this@LevelHomeActivity)

            nestedScrollview.setOnScrollChangeListener(LevelScrollListener(this@LevelHomeActivity))
            toolBarRightText.setOnClickListener(LevelHelpClickListener(this@LevelHomeActivity))
            taskAdapter?.clickListener=TaskClickHandler(this@LevelHomeActivity)


            // Reports a page-view event to the analytics SDK with this page's path and the
            // activity that ActivityManager records as the upper one.
            val properties = JSONObject()
            properties.put("\$url", "白拿/等级福利页/")
            properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
            SensorsDataAPI.sharedInstance().track("ListAppViewScreen", properties)

        }

    }

    /**
     * Requests the level index with signed parameters. On success it fills the banner, then the
     * goods, then the tasks. The goods use the current level found in the banner loop, so that
     * loop must run first.
     */
    fun loadLevelData() {
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getLevelIndex(RequestParams().buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<LevelData>() {
                override fun onSuccess(response: BaseResponse<LevelData>?) {
                    response?.data?.let {
                        // An is_sign of "1" posts a SealedRecord event on the default EventBus.
                        if (it.is_sign == "1") {
                            EventBus.getDefault().post(SealedRecord())
                        }


                        // Stays "1" when the list is null or empty or no level is marked current.
                        // If the current level's id is null, it becomes an empty string instead.
                        var level = "1"
                        (binding as ActivityGradeWelfareBinding).nestedScrollview.visibility = View.VISIBLE
                        levelList = it.level_list
                        levelList?.let {levels->
                            if (levels.size > 0) {
                                with(binding as ActivityGradeWelfareBinding) {
                                    levelBanner.setAdapter(LevelBannerAdapter(levels))
                                    // 画廊效果
                                    levelBanner.setBannerGalleryEffect(8, 10)
                                    levelBanner.addOnPageChangeListener(LevelPageListener(this@LevelHomeActivity))
                                    // Only the first level whose isnow is "1" is used. Its id
                                    // becomes the level, the title reads "Lv" plus that id, the
                                    // banner jumps to it without animation and the top bar takes
                                    // its color. For isnow values "0", "1", "1", index 1 wins.
                                    for (s in levels.indices) {
                                        if (levels[s].isnow == "1") {
                                            level = levels[s].id.orEmpty()
                                            levelTitle.text = StringBuilder().append("Lv").append(levels[s].id)
                                                .append("专属奖品")
                                                .toString()
                                            levelBanner.setCurrentItem(s, false)
                                            // Color.parseColor throws IllegalArgumentException for
                                            // a string it cannot parse, such as an empty one.
                                            topBar.setBackgroundColor(Color.parseColor(levels[s].color))
                                            break
                                        }

                                    }
                                }


                            }
                        }
                        // 初始化商品数据

                        it.good_list?.let { goodsList ->
                            if (goodsList.isNotEmpty()) {
                                // Only a non-empty list replaces the goods; a null or empty list
                                // leaves the previous items in place.
                                goodsAdapter?.clear()
                                goodsAdapter?.addAll(goodsList)

                                // level is set before notifyDataSetChanged so the rebind sees the
                                // current level.
                                goodsAdapter?.let{goodsAdapter->
                                    goodsAdapter.level=level


                                    goodsAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                        // 初始化任务数据
                        val arrayList = ArrayList<LevelTaskBean>()
                        // Builds one flat list with the challenge group first. Each non-empty
                        // group gets a header bean (item_type 1 for challenge, 2 for daily)
                        // followed by its tasks.
                        val foreverTask  = it.forever_task
                        if (foreverTask?.isNotEmpty() == true) {
                            val bean = LevelTaskBean()
                            bean.item_type = 1
                            bean.title = "挑战任务"
                            arrayList.add(bean)
                            // item_bg_type marks a task's place in its group: 3 when it is alone,
                            // 1 for the first and 2 for the last. Middle tasks keep whatever value
                            // they already had, so three tasks get 1, unchanged, 2.
                            if (foreverTask.size == 1) {
                                val single = foreverTask[0]
                                single.item_bg_type = 3
                                arrayList.add(single)
                            } else {
                                foreverTask.size.also { count ->
                                    for ((s, t) in foreverTask.withIndex()) {
                                        if (s== 0) {
                                            t.item_bg_type =  1
                                        } else if (s== count - 1) {
                                            t.item_bg_type =  2
                                        }
                                        arrayList.add(t)
                                    }
                                }
                            }
                        }
                        // Daily tasks get the same header and position marking as the challenge
                        // tasks above.
                        val todayTask  = it.today_task
                        if (todayTask?.isNotEmpty() == true) {
                            val bean = LevelTaskBean()
                            bean.item_type = 2
                            bean.title = "每日任务"
                            arrayList.add(bean)
                            if (todayTask.size == 1) {
                                val single = todayTask[0]
                                single.item_bg_type =  3
                                arrayList.add(single)
                            } else {
                                todayTask.size.also { count ->
                                    for ((s, t) in todayTask.withIndex()) {
                                        if (s== 0) {
                                            t.item_bg_type =1
                                        } else if (s== count - 1) {
                                            t.item_bg_type =  2
                                        }
                                        arrayList.add(t)
                                    }
                                }
                            }
                        }

                        // The list is cleared even when both groups are empty, so a response
                        // without tasks leaves the list empty.
                        taskAdapter?.clear()
                        taskAdapter?.addAll(arrayList)


                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun initData() {
        loadLevelData()
    }

    /**
     * Gives the first item a left margin and every item a right margin of space. With 15 dp, items
     * sit 15 dp apart and the row has 15 dp at both ends.
     */
    private class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.left = space
            }
            outRect.right = space
        }
    }

    /**
     * Content is drawn behind a transparent status bar with dark icons; the statuBar spacer sized
     * in initView keeps the layout clear of it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }
}
