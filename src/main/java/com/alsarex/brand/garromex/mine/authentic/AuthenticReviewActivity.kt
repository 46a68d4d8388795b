/*
 * Shows a status screen after an authentication is submitted. When data loads, it reports a
 * page-view event that carries the previous screen's class name. Its single button goes back to
 * MainActivity.
 */
package com.alsarex.brand.garromex.mine.authentic

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import ui.ActivityManager
import app.ui.binding.ShapeButtonBinding
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.main.MainActivity
import org.json.JSONObject

/**
 * 认证审核页面
 */
class AuthenticReviewActivity : BaseActivity<ViewBinding>() {

    /**
     * Casts the base class's generic binding. This only works because createBinding returns a
     * ShapeButtonBinding.
     */
    private val binders: ShapeButtonBinding
        get() = binding as ShapeButtonBinding

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthenticReviewActivity::class.java))
        }
    }

    override fun createBinding(): ViewBinding {
        return ShapeButtonBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val map = JSONObject().put("\$url", "白拿/手动认证页/认证中页/")
        // Reads the class simple name of the stack entry just below the top. With three entries,
        // index 1 is read. A null stack or a one-entry stack gives an empty string.
        val upperLevel_url = ActivityManager.getInstance()
            .let {
                return@let if (ActivityManager.getInstance().activityStack == null
                    || ActivityManager.getInstance().activityStack.size <= 1
                ) ""
                else ActivityManager.getInstance().activityStack[
                    ActivityManager.getInstance().activityStack.size-2
                ].javaClass.simpleName
            }
        map.put("upperLevel_url", upperLevel_url)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", map)
    }

    override fun initView() {

        binders.actionButton.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("key_go_league", false)
            intent.putExtra("key_go_free_take", false)
            // If MainActivity is already in the task, CLEAR_TOP closes the activities above it,
            // this one included, instead of stacking a new copy. Both extras are passed as false.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }

    }

}
