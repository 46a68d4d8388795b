/*
 * Confirms a mood post: the hint text and icon come from the MoodResources arrays at the
 * "moodIndex" extra, then after a pause it opens MoodTopicActivity and closes itself.
 */
package com.alsarex.brand.garromex.find.mood

import com.library.common.base.BaseActivity

import app.brand.union.core.databinding.ActivityMoodPostSuccessBinding
import app.mood.resources.MoodResources

import kotlin.concurrent.thread

/**
 * 心情发布成功页
 */
class MoodPostSuccessActivity : BaseActivity<ActivityMoodPostSuccessBinding>() {


    private var moodIndex = 0
    
    override fun createBinding(): ActivityMoodPostSuccessBinding {
        return ActivityMoodPostSuccessBinding.inflate(layoutInflater );

    }

    override fun initView() {
        // A missing extra gives 0; an index beyond the arrays throws in the lookups below.
        moodIndex = intent.getIntExtra("moodIndex", 0)
        intent.getIntExtra("moodID", 0)
        viewBinding.tvPostHint.text = getString(MoodResources.moodPostHints[moodIndex])
        val moodIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, MoodResources.moodIcons[moodIndex])
        viewBinding.ivMoodIcon.setImageDrawable(moodIcon)
    }

    override fun initData() {

        // 停留2秒后跳转心情话题页并关闭当前页
        thread {
            // Sleeping on a separate thread keeps the main thread free during the wait.
            Thread.sleep(2000)
            MoodTopicActivity.launch(this, 2)
            finish()

        }
    }





}
