/*
 * Shows a topic's home screen: a collapsing header with the topic image, name and participant
 * count, a title bar that changes with the header's collapse state, and two tabs of topic posts in
 * a ViewPager2. start() passes the topic id as an intent extra. initView reads it and builds the
 * tabs, and initData uses that id to request the topic details and keeps the result in topicInfo.
 * topicInfo is then shared by the collapsed title, the post button's listener and the EventBus
 * handler, which raises the participant count after a post.
 */
package com.alsarex.brand.garromex.league

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.TopicHomeBean
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R

import app.club.ui.RecommendFragment
import app.databinding.ActivityTopicHomeBinding
import app.model.EmptyEntity
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.rx.IoToMainTransformer

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

class TopicHomeActivity : BaseActivity<ActivityTopicHomeBinding>() {

    /**
     * Null until the detail request succeeds; every reader uses safe calls or skips its work while
     * it is null.
     */
    var topicInfo: TopicHomeBean? = null
    private val tabTitles = ArrayList<String>()

    /**
     * Filled from the "wordtopicid" extra in initView and empty until then.
     */
    var topicId = ""

    override fun createBinding(): ActivityTopicHomeBinding {
        return ActivityTopicHomeBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val requestParams = RequestParams()
        // Uses topicId, so it relies on initView having already read the intent extra.
        requestParams.params.put("wordtopicid", topicId)

        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getTopicDetail(requestParams.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<TopicHomeBean>() {
                override fun onSuccess(response: BaseResponse<TopicHomeBean>?) {
                    // A response without data leaves both the header and topicInfo unchanged.
                    val info = response?.data ?: return
                    topicInfo = info

                    Glide.with(this@TopicHomeActivity)
                        .load(info.details.wordtopic_image)
                        .into(viewBinding.ivIconTopic)

                    viewBinding.tvTopicName.text = info.details.wordtopic_name
                    // For a count of 12, the text is "12" followed by the participant suffix.
                    viewBinding.tvFollow.text = StringBuilder()
                            .append(info.details.participate_count.toString())
                            .append("人参与")
                            .toString()
                }

                override fun onFailure(throwable: Throwable?) {
                }
            })
    }

    override fun initView() {
        showToolBar = true
        eventBusEnabled = true
        //沉浸式状态栏
        val statusbarHeight = ImmersionBar.getStatusBarHeight(this)
        //设置标题栏高度重合沉浸式状态栏
        val params = viewBinding.viewLine.layoutParams
        // Sizes the spacer view to the status bar height, so the content below it is not drawn
        // under the transparent status bar set in initImmersionBar.
        params.height = statusbarHeight
        viewBinding.viewLine.layoutParams = params

        // The toolbar starts transparent with dark icons, and the app bar listener swaps the icons
        // as the header expands or collapses.
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_black)

        toolBarRightImage.visibility = View.VISIBLE
        toolBarRightImage.setImageResource(R.drawable.icon_share_black)

        // If the extra is missing, calling toString on the nullable String gives the text "null"
        // here.
        topicId = intent.getStringExtra("wordtopicid").toString()

        //活动专题列表tab
        tabTitles.add("最新")
        tabTitles.add("最热")

        // There are two fixed tabs, so tabTitles must keep the same order as the adapter's
        // positions 0 and 1.
        val tabAdapter = TopicPagerAdapter(this, topicId)
        viewBinding.viewpager2.adapter = tabAdapter

        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager2) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {

            override fun onStateChanged(appBarLayout: AppBarLayout?, state: AppBarStateChangeListener.State?) {
                // When collapsed, the toolbar shows the topic name, or the fallback title if
                // details have not loaded, with dark icons. Any other state clears the title and
                // uses white icons over the header image.
                if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    toolBarTitle.text = topicInfo?.details?.wordtopic_name ?: "话题"
                    toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_black)
                } else {
                    toolBarTitle.text = ""
                    toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_white)
                }
            }
        })
        // Both buttons use the same listener class, and the mode constant passed in decides which
        // action each one runs.
        toolBarRightImage.setOnClickListener(TopicHomeClickListener(TopicHomeClickListener.SHARE, this))
        viewBinding.btnPost.setOnClickListener(TopicHomeClickListener(TopicHomeClickListener.POST_DYNAMIC, this))
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    companion object {

        @JvmStatic
        fun start(
            context: Context,
            topicId: String,
        ) {
            val intent = Intent(context, TopicHomeActivity::class.java)
            intent.putExtra("wordtopicid", topicId)
            context.startActivity(intent)
        }

        const val defaultTab = 0
    }

    /**
     * Runs on the main thread for every EmptyEntity posted on EventBus while this screen is
     * registered, and treats it as a successful new post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDynamicSuccessEvent(response: EmptyEntity) {
        val details = topicInfo?.details
        if (details != null) {
            // Updates the stored count in place, so a second event adds one more on top of the
            // first.
            details.participate_count = details.participate_count + 1
        }
        viewBinding.tvFollow.text = StringBuilder()
            .append(topicInfo?.details?.participate_count.toString())
            .append("人参与")
            .toString()
    }

    // 最新、最热两个话题动态页
    class TopicPagerAdapter(activity: FragmentActivity, topicId: String) :
        FragmentStateAdapter(activity) {

        /**
         * Maps each position to a factory, so a fragment is built fresh whenever ViewPager2 asks
         * for one.
         */
        private val fragmentFactories = mapOf<Int, () -> Fragment>(
            0 to TabFragmentFactory(0, topicId),
            1 to TabFragmentFactory(1, topicId)
        )

        /**
         * Throws for any position outside 0 and 1.
         */
        override fun createFragment(position: Int): Fragment =
            fragmentFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()

        override fun getItemCount(): Int {
            return fragmentFactories.size
        }

        class TabFragmentFactory(
            private val tabIndex: Int,
            private val topicId: String,
        ) : () -> Fragment {
            override fun invoke(): Fragment = when (tabIndex) {
                // Both tabs use the same topic id. Tab 0 passes 1 and tab 1 passes 2 as the second
                // argument to RecommendFragment.newInstance.
                0 -> RecommendFragment.newInstance(topicId, 1)
                1 -> RecommendFragment.newInstance(topicId, 2)
                else -> {
                    throw NullPointerException()
                }
            }
        }
    }
}
