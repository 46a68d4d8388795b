/*
 * Plays a single video URL full screen in its own activity, opened through start(), which passes
 * the URL as the "key_url" extra and runs a scale-in entry animation. initView creates the option
 * builder, reads the URL and wires the back button. initData then configures the player from that
 * builder and starts playback. Pause and resume are forwarded to whatever listener GSYVideoManager
 * currently holds, and every managed video is released when the activity is destroyed.
 */
package com.alsarex.brand.garromex.league

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.alsarex.cn.brand_union.R
import com.alsarex.cn.brand_union.databinding.ActivityVideoPlayerBinding

/**
 * Description：Activity全屏播放
 */
class VideoPlayerActivity : BaseActivity<ViewBinding>() {
    /**
     * Read from the "key_url" extra in initView. If it is null or empty, initData builds nothing
     * and no playback starts.
     */
    var mUrl: String? = null
    val PLAY_TAG = "VideoPlayer"
    var gsyOptionBuilder: GSYVideoOptionBuilder? = null
    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.black).init()
    }

    override fun createBinding(): ViewBinding {
        return ActivityVideoPlayerBinding.inflate(layoutInflater)
    }

    /**
     * Plays only when both mUrl and gsyOptionBuilder are set. The player gets touch gestures off,
     * caching while playing and the landscape lock, and its fullscreen button is hidden before
     * startPlayLogic runs.
     */
    override fun initData() {
        if (!TextUtils.isEmpty(mUrl)) {
            if (gsyOptionBuilder != null) {
                gsyOptionBuilder!!
                        .setIsTouchWiget(false)
                        .setUrl(mUrl)
                        .setVideoTitle("")
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setLockLand(true)
                        .setPlayTag(PLAY_TAG)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(false)
                        .build((binding as ActivityVideoPlayerBinding).videoPlayer)
                (binding as ActivityVideoPlayerBinding).videoPlayer.fullscreenButton.visibility = View.GONE
                (binding as ActivityVideoPlayerBinding).videoPlayer.startPlayLogic()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Guarded because the manager's listener can be null, and calling through it would then
        // throw.
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume(false)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.animator.page_scale_alpha_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every player the manager holds, not just the one in this layout.
        GSYVideoManager.releaseAllVideos()
    }

    override fun initView() {
        gsyOptionBuilder = GSYVideoOptionBuilder()
        mUrl = intent.getStringExtra("key_url")
        (binding as ActivityVideoPlayerBinding).videoPlayer.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String?) {
            // The scale-in entry animation here pairs with the scale-out exit animation set in
            // finish().
            val intent = Intent(activity, VideoPlayerActivity::class.java)
            intent.putExtra("key_url", url)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.animator.page_scale_alpha_in, 0)
        }
    }
}
