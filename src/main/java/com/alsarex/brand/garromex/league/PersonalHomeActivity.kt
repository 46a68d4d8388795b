/*
 * Shows another user's profile page: a header filled from a user-info request, plus two tabs that
 * are each a fragment given the same user id. initView reads the id from the launch intent, builds
 * the pager and swaps the back icon as the app bar collapses. initData then requests the profile
 * with that id and fills the header, the follow button and its click listener. updateFollowButton
 * keeps followStatus and the button's look in step, and sendFollowStatus posts a follow change for
 * the shown user.
 */
package com.alsarex.brand.garromex.league

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserHomeInfoBean
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.cn.brand_union.R
import app.api.CommunityApi
import app.club.ui.FollowClickListener
import app.club.ui.FollowRequestCallback
import app.club.ui.PersonalClubFragment
import app.club.ui.RecommendFragment
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.ActivityPersonalHomeBinding
import app.utils.sdk.AppHelpers

class PersonalHomeActivity : BaseActivity<ActivityPersonalHomeBinding>() {
    /**
     * Titles indexed by pager position; the mediator reads them per tab, so their order and count
     * must match the adapter's fragments.
     */
    val tabTitles = ArrayList<String>()
    /**
     * Id of the profile being shown, taken from the "showuserid" extra; the pager fragments, the
     * info request and follow requests all use it.
     */
    var userId: String = ""

    /**
     * Last state passed to updateFollowButton; 1 shows as followed, and any other value shows as
     * not followed.
     */
    var followStatus = 0

    override fun initView() {
        //改变TOP的高度
        val statusbarHeight = ImmersionBar.getStatusBarHeight(this)
        // The spacer view gets the status bar's height so header content starts below it, since
        // initImmersionBar lets the layout draw under a transparent status bar.
        val layoutParams = viewBinding.viewLine.layoutParams
        layoutParams.height = statusbarHeight
        viewBinding.viewLine.layoutParams = layoutParams
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_white)
        // Read before the adapter is built, because the adapter copies this id into each
        // fragment's arguments.
        userId = java.lang.String.valueOf(intent.getStringExtra("showuserid"))
        tabTitles.add("动态")
        tabTitles.add("社团")
        val adapter = PersonalHomeFragmentPagerAdapter(this, userId)
        viewBinding.viewpager2.adapter = adapter
        // Labels each tab with the title at its position; two titles and two adapter pages mean
        // positions 0 and 1 both resolve.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager2) { tab: TabLayout.Tab, position: Int ->
            tab.text =
                tabTitles[position]
        }
            .attach()
        viewBinding.appBar.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                // White back icon only while fully expanded over the header; any other state,
                // including null, switches to the black icon for the collapsed toolbar.
                when (state) {
                    State.EXPANDED -> toolbarBackImage.setImageResource(R.drawable.icon_back_white)
                    else -> toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                }
            }
        })
    }

    /**
     * Requests the profile for userId, so userId must already be set from the intent when this
     * runs. Failures are ignored, leaving the header as the layout defines it.
     */
    override fun initData() {
        val params = RequestParams()
        params.put("showuserid", userId)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getUserHomeInfo(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<UserHomeInfoBean?>() {
                override fun onSuccess(baseResponse: BaseResponse<UserHomeInfoBean?>?) {
                    // A missing response or data returns quietly, so neither the header nor the
                    // follow button's click listener is set.
                    if (null == baseResponse || null == baseResponse.data) {
                        return
                    }
                    val infoBean = baseResponse.data
                    Glide.with(this@PersonalHomeActivity).load(infoBean!!.info.header).into(
                        viewBinding.ivIconFace
                    )
                    viewBinding.tvUserName.text = infoBean.info.username
                    viewBinding.tvXingzuo.text = infoBean.info.constellation
                    // An issameschool of "0" shows the bare school name; any other value, such as
                    // "1", adds the same-school prefix.
                    if ("0" == infoBean.info.issameschool) {
                        viewBinding.tvSchool.text = infoBean.info.school_name
                    } else {
                        viewBinding.tvSchool.text = "同校：" + infoBean.info.school_name
                    }
                    // An empty or null desc leaves the sign text as the layout had it.
                    if (!infoBean.info.desc.isNullOrEmpty()) {
                        viewBinding.tvSign.text = infoBean.info.desc
                    }
                    // 初始化关注按钮状态
                    updateFollowButton(infoBean.info.is_attention)
                    // 0 hides the icon, 1 shows the male icon and 2 the female one; any other
                    // value leaves the view unchanged.
                    when (infoBean.info.sex) {
                        0 -> viewBinding.ivSex.visibility = View.GONE
                        1 -> {
                            val drawable =
                                AppCompatResources.getDrawable(this@PersonalHomeActivity, R.mipmap.icon_male)
                            viewBinding.ivSex.setImageDrawable(drawable)
                            viewBinding.ivSex.visibility = View.VISIBLE
                        }
                        2 -> {
                            val drawable2 =
                                AppCompatResources.getDrawable(this@PersonalHomeActivity, R.mipmap.icon_famale)
                            viewBinding.ivSex.setImageDrawable(drawable2)
                            viewBinding.ivSex.visibility = View.VISIBLE
                        }
                    }
                    Glide.with(this@PersonalHomeActivity).load(infoBean.info.user_level_icon)
                        .into(viewBinding.ivLevel)
                    // 绑定关注按钮点击事件
                    viewBinding.tvFollow.setOnClickListener(
                        FollowClickListener(
                            this@PersonalHomeActivity,
                            infoBean
                        )
                    )
                }

                override fun onFailure(e: Throwable?) {}
            })
    }

    override fun createBinding(): ActivityPersonalHomeBinding {
        return ActivityPersonalHomeBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    /** 更新关注按钮状态显示 */
    fun updateFollowButton(status: Int) {
        // Stored before the view changes; for example status 1 gives the followed label in white
        // on a transparent shape, while 0 or anything else gives the "+" label in black on the
        // join shape.
        followStatus = status
        when (status) {
            1 -> {
                viewBinding.tvFollow.text = "已关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.white))
                viewBinding.tvFollow.setBackgroundResource(R.drawable.shape_translate)
            }
            else -> {
                viewBinding.tvFollow.text = "+ 关注"
                viewBinding.tvFollow.setTextColor(resources.getColor(R.color.black1))
                viewBinding.tvFollow.setBackgroundResource(R.drawable.shape_club_home_join)
            }
        }
    }

    /**
     * Two fixed pages; both get userId under "showuserid", and page 0 also gets pageType 4.
     */
    class PersonalHomeFragmentPagerAdapter(fragmentActivity: FragmentActivity, userId: String) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * Creators rather than instances, so each createFragment call builds a fresh fragment with
         * its own Bundle, as FragmentStateAdapter expects.
         */
        private val tabFragmentsCreators: Map<Int, () -> Fragment> = mapOf(
            0 to {
                val fragment: Fragment = RecommendFragment()
                val bundle = Bundle()
                bundle.putInt("pageType", 4)
                bundle.putString("showuserid", userId)
                fragment.arguments = bundle
                fragment
            },
            1 to {
                val fragment: Fragment = PersonalClubFragment()
                val bundle = Bundle()
                bundle.putString("showuserid", userId)
                fragment.arguments = bundle
                fragment
            }
        )

        override fun getItemCount(): Int {
            return tabFragmentsCreators.size
        }

        override fun createFragment(position: Int): Fragment {
            // Positions other than 0 and 1 have no creator and throw IndexOutOfBoundsException.
            return tabFragmentsCreators[position]?.invoke() ?: throw IndexOutOfBoundsException()
        }
    }

    companion object {
        /**
         * Sends touserid as the given activity's userId with the given status, tied to that
         * activity's lifecycle; the response goes to a FollowRequestCallback holding the same
         * activity.
         */
        fun sendFollowStatus(result: PersonalHomeActivity, status: Int) {
            val params = RequestParams()
            params.put("touserid", result.userId)
            params.put("status", status)
            ApiClient.getInstance().createService(CommunityApi::class.java)
                .followUser(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(result.bindToLifecycle())
                .subscribe(FollowRequestCallback(result))
        }

        /**
         * Starts the profile for userId under the "showuserid" key that initView reads.
         */
        fun launch(context: Context, userId: String) {
            AppHelpers.startActivityWithExtra(context,
                PersonalHomeActivity::class.java, "showuserid", userId)
        }
    }
}
