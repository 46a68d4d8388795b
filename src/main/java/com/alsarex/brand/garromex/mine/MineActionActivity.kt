/*
 * Shows the signed-in user's profile page: a header filled from a user-info request, above three
 * tabbed pages in a view pager. initView builds the pages, links the tab bar to the pager, wires
 * buttons that open other screens for a result and sends a page-view tracking event. initData
 * starts fetchUserInfo, whose success callback writes every header view. onActivityResult finishes
 * the loop: an attention-screen result changes the shown count by a delta, and any return from
 * profile editing fetches the user again.
 */
package com.alsarex.brand.garromex.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.alsarex.brand.garromex.mine.profile.EditProfileActivity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R
import com.yalantis.ucrop.util.ScreenUtils
import com.youth.banner.util.LogUtils
import app.mine.MineAppBarListener
import app.mine.MineTabAdapter
import app.tab.pager.TabPagerAdapter
import app.mine.mood.MineMoodFragment
import app.club.ui.RecommendFragment
import app.core.module.main.databinding.ActivityMineActionBinding
import app.network.ResponseObserver
import app.network.RequestParams
import app.network.ApiClient
import app.api.UserService
import app.utils.sdk.AppHelpers
import app.image.ImageLoader
import app.rx.IoToMainTransformer
import app.user.UserStore
import util.ToastUtils
import ui.ActivityManager
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

class MineActionActivity : BaseActivity<ActivityMineActionBinding>() {
    /**
     * These titles go to TabPagerAdapter in the same order as the fragments list, so entry i
     * titles fragments[i], and initView must add its three fragments in this order.
     */
    val tabTitles = listOf("动态", "心情", "收藏")

    /**
     * Filled once in initView, in tab order.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Updated only when a response carries a non-null username, so it keeps the last received name
     * and starts out empty.
     */
    var userName: String = ""


    @JvmField var attentionRequestCode = 1001
    @JvmField var userInfoRequestCode = 1002


    override fun createBinding(): ActivityMineActionBinding = ActivityMineActionBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewBinding.appBar.addOnOffsetChangedListener(MineAppBarListener(this))
        val currentUserId = UserStore.instance().userId
        // Two RecommendFragment pages differ only in pageType (5 here, 6 below); both are limited
        // to the current user through "showuserid", and their arguments are set before the pager
        // attaches them.
        val recommendFragment0 = RecommendFragment().apply {
            Bundle().run {
                putInt("pageType", 5)
                putString("showuserid", currentUserId)
                arguments = this
            }
        }
        fragments.add(recommendFragment0)
        val moodsFragment = MineMoodFragment()
        fragments.add(moodsFragment)
        // Read again from UserStore; this gives the same id as currentUserId unless the store
        // changes between the two reads.
        val currentUserId1 = UserStore.instance().userId

        val recommendFragment1 = RecommendFragment().apply {
            Bundle().run {
                putInt("pageType", 6)
                putString("showuserid", currentUserId1)
                arguments = this
            }
        }
        fragments.add(recommendFragment1)

        val viewPagerAdapter = TabPagerAdapter(
            tabTitles,
            fragments,
            supportFragmentManager
        )

        viewBinding.personViewpager.run {
            adapter = viewPagerAdapter
            // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
            // recreate the fragments.
            offscreenPageLimit = 3
        }

        // The navigator must be set on personTab before ViewPagerHelper.bind, which keeps the
        // indicator in step with pager scrolling and page changes.
        val tabNavigator = CommonNavigator(this).apply {
            adapter = MineTabAdapter(this@MineActionActivity)
        }
        viewBinding.personTab.run {
            navigator = tabNavigator
        }

        ViewPagerHelper.bind(viewBinding.personTab, viewBinding.personViewpager)

        viewBinding.personBack.setOnClickListener{
            finish()
        }

        // Both attention rows open MineAttentionActivity and differ only in the
        // "param_user_attention" extra ("2" here, "1" below).
        viewBinding.layoutPersonAttention.setOnClickListener{
            startActivityForResult(
                Intent(this@MineActionActivity, MineAttentionActivity::class.java).putExtra("param_user_attention", "2"),
                attentionRequestCode
            )
        }

        viewBinding.layoutPersonBeAttentioned.setOnClickListener{
            startActivityForResult(
                Intent(this@MineActionActivity, MineAttentionActivity::class.java).putExtra("param_user_attention", "1"),
                attentionRequestCode
            )
        }

        // Whatever result code comes back, returning from this screen makes onActivityResult fetch
        // the user again.
        viewBinding.personEdit.setOnClickListener{
            startActivityForResult(Intent(this, EditProfileActivity::class.java), userInfoRequestCode)
        }

        // Each name view is capped at half the screen width and one line, so a long name cannot
        // push the other header items aside.
        viewBinding.personName.maxWidth = ScreenUtils.getScreenWidth(this) / 2
        viewBinding.personName.setMaxLines(1)

        viewBinding.personScrollTitleName.maxWidth = ScreenUtils.getScreenWidth(this) / 2
        viewBinding.personScrollTitleName.maxLines = 1

        // page view tracking, with the previous activity as the upper level
        val dynamicJson = JSONObject()
        // The backslash makes "$url" a literal key that starts with a dollar sign instead of a
        // string template.
        dynamicJson.put("\$url", "个人中心/我的主页/")
        val activityManager = ActivityManager.getInstance()
        val activityStack = activityManager.activityStack
        // The previous activity is the second entry from the end of the stack; with no stack, or
        // only one entry, an empty name is sent instead.
        val preActName = if (activityStack == null || activityStack.size <= 1) ""
            else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        AppHelpers.trackEvent(
            preActName,
            "ActivityManager.getInstance().upperActivity",
            dynamicJson,
            "upperLevel_url",
            preActName,
            "ListAppViewScreen",
            dynamicJson
        )
    }

    override fun initData() {
        fetchUserInfo()
    }

    /**
     * The request sends buildSignedParams() from a new RequestParams, run as the receiver, and
     * applies IoToMainTransformer and bindLifecycle() before subscribing, so both callbacks below
     * touch views directly.
     */
    private fun fetchUserInfo() {
        RequestParams().run {
            ApiClient.getInstance().createService(UserService::class.java)
                .getUserInfo(buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindLifecycle())
                .subscribe(object : ResponseObserver<UserBean?>() {
                    override fun onSuccess(response: BaseResponse<UserBean?>?) {
                        // A null or unsuccessful response only logs and shows a toast, so every
                        // header view keeps its earlier content.
                        if (response == null || !response.isSuccess) {
                            LogUtils.d(response.toString())
                            ToastUtils.from(this@MineActionActivity).show(getText(R.string.error_toast_get_user_info).toString())
                            return
                        }

                        // Inside this block the receiver is the nullable data object. If data is
                        // null, the name and counts stay as they are, the avatars fall back to the
                        // default, age and constellation are cleared, and gender, school and level
                        // are hidden.
                        with(response.data) {
                            val userName = this?.username
                            userName?.let {
                                viewBinding.personName.text = it
                                this@MineActionActivity.userName = it
                            }

                            val header = this?.header
                            // A null or empty header loads the bundled default avatar into both
                            // the expanded and the scrolled avatar views; otherwise the URL loads
                            // with that drawable as the placeholder.
                            if (header == null || header.isEmpty()){
                                ImageLoader.getInstance().loadImageResource(
                                    this@MineActionActivity,
                                    R.drawable.avator_default_male,
                                    viewBinding.personAvatar,
                                    R.drawable.avator_default_male)

                                ImageLoader.getInstance().loadImageResource(
                                    this@MineActionActivity,
                                    R.drawable.avator_default_male,
                                    viewBinding.personScrollAvatar,
                                    R.drawable.avator_default_male)
                            }else{
                                ImageLoader.getInstance().loadImageUrl(
                                    this@MineActionActivity,
                                    R.drawable.avator_default_male,
                                    viewBinding.personAvatar,
                                    header)

                                ImageLoader.getInstance().loadImageUrl(
                                    this@MineActionActivity,
                                    R.drawable.avator_default_male,
                                    viewBinding.personScrollAvatar,
                                    header)
                            }


                            // A missing age clears the text, so a value from an earlier fetch does
                            // not remain.
                            val user_age = this?.user_age
                            user_age?.let {
                                viewBinding.personAge.text = it
                            } ?: kotlin.run {
                                viewBinding.personAge.text = ""
                            }

                            // "1" shows the male icon and "2" the female icon; any other value, or
                            // null, hides the gender view.
                            val sex = this?.sex
                            sex?.let {
                                when(it){
                                    "1" -> viewBinding.personGender.setBackgroundResource(R.drawable.icon_male)
                                    "2" ->viewBinding.personGender.setBackgroundResource(R.drawable.icon_female)
                                    else -> viewBinding.personGender.visibility = View.GONE
                                }
                            }?: kotlin.run { viewBinding.personGender.visibility = View.GONE }

                            // The constellation text appears only when a birthday is present; the
                            // birthday itself is never shown.
                            val birthday = this?.birthday
                            if (birthday == null || birthday.isEmpty())
                                viewBinding.personConstellation.text = ""
                            else
                                viewBinding.personConstellation.text = this?.constellation ?: ""

                            val lgbtq = this?.lgbtq
                            // Only the exact string "1" shows this badge.
                            if (lgbtq == "1")
                                viewBinding.personLgbtq.visibility = View.VISIBLE
                            else
                                viewBinding.personLgbtq.visibility = View.GONE

                            // Inside run the receiver is the TextView, so this@with is needed to
                            // reach school_name on the data object; a null or empty school_id
                            // hides the view.
                            val schoolId = this?.school_id
                            viewBinding.personSchool.run {
                                if (schoolId == null || schoolId.isEmpty()){
                                    text = ""
                                    visibility = View.GONE
                                }else{
                                    text = this@with?.school_name ?: ""
                                    visibility = View.VISIBLE
                                }

                            }

                            // attention_count fills the "BeAttentioned" number and
                            // to_attention_count fills the "Attention" number; a null value leaves
                            // that text unchanged.
                            val attention_count = this?.attention_count
                            attention_count?.let {
                                viewBinding.percentBeAttentionedNum.text = it
                            }

                            val to_attention_count = this?.to_attention_count
                            to_attention_count?.let {
                                viewBinding.percentAttentionNum.text = it
                            }


                            // The level icon loads with the level-1 drawable as placeholder; a
                            // null URL hides the view.
                            val userLevelIcon = this?.user_level_icon
                            userLevelIcon?.let {
                                ImageLoader.getInstance().loadImageAuto(
                                    this@MineActionActivity,
                                    R.drawable.icon_level_1,
                                    viewBinding.personLevel,
                                    it
                                )
                            } ?: kotlin.run {
                                viewBinding.personLevel.visibility = View.GONE
                            }

                            // The icon URL is stored even when it is null.
                            UserStore.instance().setUserLevelUrl(response.data?.user_level_icon)

                        }
                    }

                    // Request errors show the same toast as an unsuccessful response and leave the
                    // views unchanged.
                    override fun onFailure(e: Throwable?) {
                        ToastUtils.from(this@MineActionActivity).show(getText(R.string.error_toast_get_user_info).toString())
                    }

                })

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The count is changed locally instead of fetched again. For example, text "12" with an
        // alter num of -1 becomes "11". If the text is not an integer, for instance empty before
        // the first fetch, the method returns and the text stays as it is.
        if (requestCode == attentionRequestCode && resultCode == RESULT_OK){
            val currentAttentionNum = try {
                viewBinding.percentAttentionNum.text.toString().toInt()
            }catch (e: Exception){
                return
            }

            // A missing extra gives DEFAULT_VALUE and a null intent gives 0, so either leaves the
            // count as it was.
            val alterNum = data?.getIntExtra("param_user_attention_alter_num", DEFAULT_VALUE) ?: 0
            viewBinding.percentAttentionNum.text = (currentAttentionNum + alterNum).toString()

        }else if (requestCode == userInfoRequestCode){
            fetchUserInfo()
        }

    }

    companion object{
        /**
         * The delta used when the attention screen returns no "param_user_attention_alter_num"
         * extra.
         */
        const val DEFAULT_VALUE = 0
    }


}
