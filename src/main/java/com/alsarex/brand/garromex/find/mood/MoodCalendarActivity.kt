/*
 * Shows a month-by-month mood calendar in a ViewPager2 and tracks analytics events for the screen
 * view, day taps and the post button. Paging and the title both use MoodDates.mCalendarCurrIndex
 * as the page for the current month, so each page maps to a month by its offset from that index.
 * Tapping a day opens MoodDayDialog with that day's data, and the post button opens
 * MoodHomeActivity.
 */
package com.alsarex.brand.garromex.find.mood

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.cn.brand_union.R

import app.brand.union.main.databinding.ActivityMoodCalendarBinding
import app.find.moodtopic.MoodMonthAdapter
import app.mood.MoodDates
import app.mood.dialog.MoodDayDialog
import ui.ActivityManager

import org.joda.time.LocalDate
import org.json.JSONObject

class MoodCalendarActivity : BaseActivity<ActivityMoodCalendarBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MoodCalendarActivity::class.java))
        }
    }

    override fun createBinding() = ActivityMoodCalendarBinding.inflate(layoutInflater)

    override fun initData() {

    }
    override fun initView() {
        //sa
        val businessProperties = JSONObject()
        businessProperties.put("business", "发现")
        businessProperties.put("\$url", "发现/查看我的心情页/")
        // upperLevel_url is the simple class name of the activity just below the top of the stack;
        // with a null stack or fewer than two entries it stays an empty string.
        val viewStacks = ActivityManager.getInstance().activityStack
        var viewUpperActivityName = ""
        if (null != viewStacks && viewStacks.size > 1) {
            viewUpperActivityName = viewStacks[viewStacks.size - 2].javaClass.simpleName
        }
        businessProperties.put("upperLevel_url", viewUpperActivityName)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", businessProperties)
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.stvPost.setOnClickListener(this)
        //按月翻页的日历
        val adapter = MoodMonthAdapter(this)
        viewBinding.vp2Calendar.adapter = adapter
        // The title for the starting page is set directly a few lines below rather than left to
        // the page callback, which is registered only after this jump.
        viewBinding.vp2Calendar.setCurrentItem(MoodDates.mCalendarCurrIndex, false)
        viewBinding.vp2Calendar.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateTitle(position)
            }
        })
        //显示当前月
        updateTitle(MoodDates.mCalendarCurrIndex)
        //大日历天 点击事件
        adapter.dayListener =
            MoodMonthAdapter.OnDayClickListener { position, date ->
                MoodDayDialog(this, R.style.MoodDayDialogTheme, date).show()
                //sa 埋点
                val properties = JSONObject()
                properties.put("business", "发现")
                properties.put("\$url", "发现/查看我的心情页/")
                properties.put("model_name", "心情记录")
                // button_name joins the unpadded year, month and day numbers with the Chinese
                // year, month and day characters, and MoodID fills both the article title and the
                // article id.
                properties.put("button_name", date.year.toString()+"年"+date.month.toString()+"月"+date.day.toString()+"日")
                properties.put("article_title", date.MoodID)
                properties.put("article_id", date.MoodID)
                val stacks = ActivityManager.getInstance().activityStack
                var upperActivityName = ""
                if (null != stacks && stacks.size > 1) {
                    upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
                }
                properties.put("upperLevel_url", upperActivityName)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
            }
    }
    override fun onClick(v: View?) {
        // A null view, or any id other than the back and post buttons, falls through to the empty
        // else branch.
        when (v?.id) {
            //返回
            R.id.iv_back -> finish()
            R.id.stv_post -> {
                startActivity(Intent(this, MoodHomeActivity::class.java))
                //sa 埋点
                val stacks = ActivityManager.getInstance().activityStack
                var upperActivityName = ""
                if (null != stacks && stacks.size > 1) {
                    upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
                }
                val properties = JSONObject()
                properties.put("business", "发现")
                properties.put("\$url", "发现/查看我的心情页/")
                properties.put("model_name", "按钮")
                properties.put("button_name", "记录此刻心情")
                properties.put("upperLevel_url", upperActivityName)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
            }
            else -> {
            }
        }
    }
    //标题显示当前查看的年月
    fun updateTitle(position: Int) {
        // A page's month is today's month shifted by the page's distance from the current index,
        // so with a current index of 12, page 10 shows two months back; month numbers are
        // unpadded, so a March page ends its title in "-3".
        val date = LocalDate().plusMonths(position - MoodDates.mCalendarCurrIndex)
        val text = date.year.toString() + "-" + date.monthOfYear
        viewBinding.tvTitleDate.text = text
    }
}
