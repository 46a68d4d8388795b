/*
 * Club home screen. initView reads the club id from the intent and sets up a two-tab pager, an
 * overflow menu, and an app-bar listener that swaps toolbar colours when the header collapses.
 * initData fetches the club detail, fills the header, stores the detail in clubDetail and wires
 * three click targets. joinStatus and clubDetail are exposed as JvmFields for the listener classes
 * to read. requestJoinStatus sends a join request whose result goes to ClubJoinObserver, and
 * updateJoinButton records the status and restyles the join button.
 */
package com.alsarex.brand.garromex.league

import android.content.Context
import android.content.Intent
import android.view.View
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import app.rx.IoToMainTransformer
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ClubDetail
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R
import app.club.ui.ClubHomeMenuListener
import app.club.ui.ClubJoinObserver
import com.alsarex.cn.brand_union.databinding.ActivityClubHomeBinding
import app.model.SealedRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.brand.list.menu.BrandMenuPopup
import unnamed.ClubHomeClickListener
import org.greenrobot.eventbus.EventBus

/**
 * 社团首页
 */
class ClubHomeActivity : BaseActivity<ActivityClubHomeBinding>() {
    companion object {
        const val DEFAULT_TAB = 0
        /**
         * Extra key written by start and read in initView; the same text is also used as the
         * request parameter name.
         */
        private const val PARAM_SOCIETIES_ID = "societiesid"

        @JvmStatic
        fun requestJoinStatus(obj: ClubHomeActivity, status: Int) {
            val params = RequestParams()
            params.paramMap["societiesid"] = obj.societiesId
            params.paramMap["status"] = status
            params.paramMap["pid"] = 0
            ApiClient.getInstance().createService(CommunityApi::class.java).joinClub(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(obj.bindLifecycle())
                .subscribe(ClubJoinObserver(obj))
        }
        @JvmStatic
        fun start(context: Context, societiesId: String) {
            val intent = Intent(context, ClubHomeActivity::class.java)
            intent.putExtra(PARAM_SOCIETIES_ID, societiesId)
            context.startActivity(intent)
        }
    }

    /**
     * Last status passed to updateJoinButton; a value of 1 is shown as joined.
     */
    @JvmField var joinStatus = 0
    /**
     * Stays null until the detail request succeeds, which is why the collapsed toolbar title falls
     * back to a default.
     */
    @JvmField var clubDetail: ClubDetail? = null
    private val tabTitles = arrayListOf<String>()
    private var societiesId = ""

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false)
            .transparentStatusBar().statusBarDarkFont(true).init()
    }

    override fun createBinding() = ActivityClubHomeBinding.inflate(layoutInflater)

    override fun initData() {
        val params = RequestParams()
        params.paramMap["societiesid"] = societiesId
        ApiClient.getInstance().createService(CommunityApi::class.java).getClubDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<ClubDetail>() {
                override fun onSuccess(response: BaseResponse<ClubDetail>?) {
                    // A null response or null data leaves the header untouched, and onFailure does
                    // nothing either, so the header stays blank in both cases.
                    response?.data?.apply {
                        clubDetail = this
                        Glide.with(this@ClubHomeActivity).load(info.header)
                            .into(binding.ivIconClub)
                        binding.tvClubName.text = info.title
                        binding.tvFollow.text = "${info.totalusers}人关注了该社团"
                        binding.tvTopic.text = info.sponsor_title
                        Glide.with(this@ClubHomeActivity).load(info.sponsor_logo)
                            .override(ActivityUtils.dp2px(this@ClubHomeActivity, 15f))
                            .into(binding.ivTag)

                        binding.tvClubDesc.text = info.desc

                        // The first argument tells the shared listener which target was clicked: 0
                        // for the topic text, 1 for the tag icon and 2 for the join button.
                        // clubDetail is non-null here because it was just assigned from this.
                        binding.tvTopic.setOnClickListener(ClubHomeClickListener(
                            0,
                            this@ClubHomeActivity,
                            clubDetail!!
                        ))
                        binding.ivTag.setOnClickListener(ClubHomeClickListener(
                            1,
                            this@ClubHomeActivity,
                            clubDetail!!
                        ))
                        // Styles the join button from the server's status before its click
                        // listener is attached.
                        clubDetail?.info?.let { updateJoinButton(it.societies_join_status) }
                        binding.tvJoin.setOnClickListener(ClubHomeClickListener(
                            2,
                            this@ClubHomeActivity,
                            clubDetail!!
                        ))
                    }
                }

                override fun onFailure(e: Throwable?) {}
            })
    }

    override fun initView() {
        // As in the list screen, a missing extra becomes the text "null", and that text is then
        // sent as the club id.
        societiesId = intent.getStringExtra(PARAM_SOCIETIES_ID).toString()

        // Title order must match the pager positions, with 0 as the feed tab and 1 as the members
        // tab.
        tabTitles.add("动态")
        tabTitles.add("成员")

        // With fitsSystemWindows off, this spacer takes the status bar height so the header
        // content starts below the transparent status bar.
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        binding.viewLine.let {
            val layoutParams = it.layoutParams
            layoutParams.height = statusHeight
            it.layoutParams = layoutParams //设置一个高度
        }
        //透明toolbar，重新设置浅色图标
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_white)
        val adapter = ClubHomeFragmentPagerAdapter(this, societiesId)
        binding.viewpager2.adapter = adapter
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager2
        ) { tab, position -> tab.text = tabTitles[position] }.attach()

        val menuItems: List<String> = listOf("分享", "退出社团")
        toolBarRightImage.setImageResource(R.drawable.icon_dot_more_white)
        toolBarRightImage.visibility = View.VISIBLE
        toolBarRightImage.setOnClickListener { v ->
            BrandMenuPopup(this, menuItems).apply {
                listener = ClubHomeMenuListener(this@ClubHomeActivity)
            }.showAtAnchor(toolBarRightImage)
        }

        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // Collapsed: shows the club title, or a default before the detail loads, with dark
                // icons. Every other state clears the title and restores the white icons used over
                // the header image.
                if (state == State.COLLAPSED) {
                    toolBarTitle.text = clubDetail?.info?.title ?: "社团主页"
                    toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                    toolBarRightImage.setImageResource(R.drawable.icon_dot_more_black)
                } else {
                    toolBarTitle.text = ""
                    toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                    toolBarRightImage.setImageResource(R.drawable.icon_dot_more_white)
                    //... 恢复原样
                }
            }
        })
    }

    /**
     * Only a status of exactly 1 shows the joined style and posts a SealedRecord event, including
     * on the initial detail load. Any other value shows the join style and posts nothing.
     */
    fun updateJoinButton(status: Int) {
        joinStatus = status
        if (status == 1) {
            val tvJoin = binding.tvJoin
            tvJoin.text = "已加入"
            tvJoin.setTextColor(resources.getColor(R.color.white))
            tvJoin.setBackgroundResource(R.drawable.shape_translate)
            EventBus.getDefault().post(SealedRecord())
        } else {
            val tvJoin = binding.tvJoin
            tvJoin.text = "加入"
            tvJoin.setTextColor(resources.getColor(R.color.black1))
            tvJoin.setBackgroundResource(R.drawable.shape_club_home_join)
        }
    }
}
