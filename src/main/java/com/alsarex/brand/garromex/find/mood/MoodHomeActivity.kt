/*
 * Lets the user pick a mood from eleven labelled views, fills in their names from a server
 * response, and sends taps to the mood post, mood calendar and mood topic screens while tracking
 * analytics events. initData requests the mood list and stores it in moodAllBean, and onClick
 * later reads that field to turn a tapped view into a mood id. moodIDs fixes the order: its first
 * four ids are the happy slots and the last seven are the unhappy ones. Both the name filling and
 * the click handling rely on that offset of four.
 */
package com.alsarex.brand.garromex.find.mood

import android.content.Intent
import android.view.View
import android.widget.TextView

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodAllBean
import com.alsarex.cn.brand_union.R

import app.brand.union.main.databinding.ActivityMoodHomeBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi
import ui.ActivityManager
import app.rx.IoToMainTransformer

import org.json.JSONObject

class MoodHomeActivity : BaseActivity<ActivityMoodHomeBinding>(), View.OnClickListener {
    /**
     * Null until the request succeeds, and it stays null if the request fails; mood clicks made
     * before then still open the post screen, but with moodID 0.
     */
    var moodAllBean: MoodAllBean? = null

    //心情列表的id
    val moodIDs = arrayListOf(
        R.id.tv_happy_1,
        R.id.tv_happy_2,
        R.id.tv_happy_3,
        R.id.tv_happy_4,
        R.id.tv_unhappy_1,
        R.id.tv_unhappy_2,
        R.id.tv_unhappy_3,
        R.id.tv_unhappy_4,
        R.id.tv_unhappy_5,
        R.id.tv_unhappy_6,
        R.id.tv_unhappy_7
    )

    override fun createBinding() = ActivityMoodHomeBinding.inflate(layoutInflater)
    override fun initData() {
        val params = RequestParams()
        val observable = ApiClient.getInstance().createService(MoodApi::class.java)
            .getMoodIcons(params.buildSignedParams())
        observable
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<MoodAllBean>() {
                override fun onSuccess(data: BaseResponse<MoodAllBean>?) {
                    moodAllBean = data?.data
                    //初始化心情名称
                    data?.data?.happy?.let {
                        for (i in it.indices) {
                            // The i-th happy entry names the i-th view, which assumes at most four
                            // happy entries, because a fifth would land on the first unhappy slot.
                            findViewById<TextView>(moodIDs[i])?.text = it[i].name
                            val icon = it[i].icon
                        }
                    }
                    data?.data?.nohappy?.let {
                        for (i in it.indices) {
                            // Unhappy entries start at moodIDs index 4, so nohappy[0] names
                            // tv_unhappy_1.
                            findViewById<TextView>(moodIDs[i + 4])?.text = it[i].name
                        }
                    }
                }

                // Failures are ignored: the views keep their layout text and moodAllBean stays
                // null.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun initView() {
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvMoodCircle.setOnClickListener(this)
        viewBinding.tvDate.text = ActivityUtils.getToday()
        viewBinding.tvReviewMood.setOnClickListener(this)

        // The result of findViewById is used without a null check, so every id in moodIDs must
        // exist in this layout.
        moodIDs.forEach {
            findViewById<TextView>(it).setOnClickListener(this)
        }
        //sa
        val businessProperties = JSONObject()
        businessProperties.put("business", "发现")
        businessProperties.put("\$url", "发现/心情记录/")
        val stacks = ActivityManager.getInstance().activityStack
        var upperActivityName = ""
        // upperLevel_url is the class name of the activity below the top of the stack, or an empty
        // string when the stack is null or has fewer than two entries.
        if (null != stacks && stacks.size > 1) {
            upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
        }
        businessProperties.put("upperLevel_url", upperActivityName)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", businessProperties)

    }

    override fun onClick(v: View?) {
        // Every analytics branch below shares this value, and it stays empty unless the stack
        // holds at least two activities.
        var upperActivityName = ""
        when {
            v?.id == R.id.tv_review_mood -> {
                startActivity(Intent(this, MoodCalendarActivity::class.java))
                //sa 埋点
                val stacks = ActivityManager.getInstance().activityStack
                if (null != stacks && stacks.size > 1) {
                    upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
                }
                val properties = JSONObject()
                properties.put("business", "发现")
                properties.put("\$url", "发现/心情记录/")
                properties.put("model_name", "按钮")
                properties.put("button_name", "查看我的心情")
                properties.put("upperLevel_url", upperActivityName)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
            }

            v?.id == R.id.iv_back -> {
                finish()
            }

            // contains returns false for a null id, so a null view skips this branch and reaches
            // the empty else.
            moodIDs.contains(v?.id) -> {
                var moodName=""
                var moodID = 0
                //选中的这个id是哪个位置
                val moodIndex = moodIDs.indexOf(v?.id)
                when (moodIndex) {
                    //开心:0123
                    in 0..3 -> {
                        moodAllBean?.let {
                            // The id and the name come from the same entry, which must exist in
                            // the server list for this slot.
                            moodID = it.happy[moodIndex].id
                            moodName = moodAllBean!!.happy[moodIndex].name
                            //sa 埋点
                            val properties = JSONObject()
                            properties.put("business", "发现")
                            properties.put("\$url", "发现/心情记录/")
                            properties.put("model_name", "开心")
                            properties.put("button_name", moodName)
                            val stacks = ActivityManager.getInstance().activityStack
                            if (null != stacks && stacks.size > 1) {
                                upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
                            }
                            properties.put("upperLevel_url", upperActivityName)
                            SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                        }
                    }
                    else -> {
                        moodAllBean?.let {
                            moodID = it.nohappy[moodIndex - 4].id
                            moodName = moodAllBean!!.nohappy[moodIndex - 4].name
                            //sa 埋点
                            val properties = JSONObject()
                            properties.put("business", "发现")
                            properties.put("\$url", "发现/心情记录/")
                            properties.put("model_name", "不开心")
                            properties.put("button_name", moodName)
                            val stacks = ActivityManager.getInstance().activityStack
                            if (null != stacks && stacks.size > 1) {
                                upperActivityName = stacks[stacks.size - 2].javaClass.simpleName
                            }
                            properties.put("upperLevel_url", upperActivityName)
                            SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                        }
                    }
                }
                // The intent is sent even when moodAllBean is null; it then carries the slot index
                // with moodID still 0, and no click event is tracked.
                startActivity(Intent(this, MoodPostActivity::class.java).apply {
                    putExtra("moodIndex", moodIndex)
                    putExtra("moodID", moodID)
                })
            }

            v?.id == R.id.tv_mood_circle -> {
                startActivity(
                    Intent(this, MoodTopicActivity::class.java).apply {
                        // The topic screen is opened with type 2, and no analytics event is
                        // tracked for this button.
                        putExtra("moodTopicType", 2)
                    })
            }

            else -> {
            }
        }
    }
}
