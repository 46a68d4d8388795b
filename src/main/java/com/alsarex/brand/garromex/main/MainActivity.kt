/*
 * Hosts the four main tabs as fragments in one container and switches between them from a bottom
 * navigation bar. initData builds the fragment list in a fixed order that the index fields mirror,
 * then shows tab 0 and, until the user has accepted, a privacy dialog. Selections go through
 * onNavigationItemSelected, which ignores repeat taps, requires login for the last tab and calls
 * switchTab, the only place that changes currentIndex. Event bus messages and new intents change
 * tabs by setting selectedItemId, which runs that same path. Closing by back press takes a second
 * press within two seconds.
 */
package com.alsarex.brand.garromex.main

import androidx.viewbinding.ViewBinding

import android.content.Context
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.club.ui.LeagueFragment
import app.club.ui.RecommendFragment
import app.club.ui.RecommendFragment2
import app.find.FindFragment
import app.garvevio.GarveVioFragment
import app.privacy.dialog.PrivacyDialog
import app.mine.MineFragment
import app.model.EmptyShell
import app.model.SealedMarker
import app.tracking.ClickTracker
import app.ui.binding.ActivityMainBinding
import app.ui.binding.RecommendFragmentBinding
import app.ui.binding.TabPagerBinding
import app.utils.ActivityUtils
import com.google.android.material.navigation.NavigationBarView
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R
import app.MainApplication
import ui.ActivityManager
import ui.BaseDialog
import app.user.UserStore
import util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 主界面, TAB标签切换
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), NavigationBarView.OnItemSelectedListener {

    override fun createBinding() = ActivityMainBinding.inflate(layoutInflater)

    /**
     * Index in fragments of the tab now shown. On the first switchTab(0), the old and new fragment
     * are the same one, not yet added, so the method only adds and shows it.
     */
    var currentIndex = 0
    /**
     * These indexes must match the order of fragments.add in initData: 0 home, 1 league, 2 find, 3
     * mine.
     */
    private val shetuanIndex = 1
    private val findIndex = 2
    private val mineIndex = 3
    private val fragments = ArrayList<Fragment>()

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 means there has
     * been none yet.
     */
    var lastBackPressTime: Long = 0

    override fun initView() {
        eventBusEnabled = true
        (viewBinding as ActivityMainBinding).bottomNavigation.itemIconTintList = null
        (viewBinding as ActivityMainBinding).bottomNavigation.setOnItemSelectedListener(this)

        trackConfigNavigation()
    }

    override fun initData() {
        //添加需要显示的 Fragment
        fragments.add(GarveVioFragment())
        fragments.add(LeagueFragment())
        fragments.add(FindFragment())
        fragments.add(MineFragment())
        //添加默认显示的 Fragment
        switchTab(0)

        UserStore.instance()

        //隐私条款弹窗
        val acceptPrivacy = ActivityUtils.getBoolean(MainApplication.instance, "accept_privacy", false);
        // The dialog appears while the stored "accept_privacy" flag is false. Agreeing stores
        // true, so the dialog is not shown again. Declining only closes the activity and stores
        // nothing, so the dialog returns on the next launch.
        if (!acceptPrivacy) {
            val privacyDialog = PrivacyDialog(this)
            privacyDialog.clickListener = object : BaseDialog.OnClickCallback {
                override fun onClick(view: View) {
                    when (view.id) {
                        //同意
                        R.id.tv_agree_go -> {
                            privacyDialog.dismiss()
                            UserStore.instance()
                            ActivityUtils.putBoolean(MainApplication.instance, "accept_privacy", true)
                        }
                        //拒绝
                        R.id.tv_not_agree -> {
                            privacyDialog.dismiss()
                            this@MainActivity.finish()
                        }
                    }
                }
            }
            privacyDialog.show()
        }
    }

    /**
     * Returning true lets the bar mark the item as selected; false keeps the old item highlighted.
     * A repeat tap on the current tab returns false, and on the league tab it refreshes the list
     * instead.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.navigation_garvevio -> {
                //当前页不响应重复操作
                if (currentIndex == 0) return false
                // Tracking gets the target index and the index being left, so moving from find to
                // home records (0, 2).
                ClickTracker.trackBottomButton(0, currentIndex)
                switchTab(0)
                true
            }
            R.id.navigation_shetuan -> {
                // On a repeat tap of the league tab, if its inner pager is on page 1 or 2 and that
                // page has the expected type, the list scrolls to the top and starts an automatic
                // refresh. On page 0 or any other page nothing happens.
                if (currentIndex == shetuanIndex) {

                    //社团 fragment 刷新列表
                    val shetuanFragment = fragments[shetuanIndex]
                    if (shetuanFragment is LeagueFragment) {
                        val currentItem = (shetuanFragment.viewBinding as TabPagerBinding).viewpager2.currentItem
                        if (currentItem == 1) {
                            // Through the safe calls and casts, a missing page or one of another
                            // type skips the refresh instead of throwing.
                            val fragment1 = shetuanFragment.pages?.get(1) as? RecommendFragment
                            if (fragment1 != null) {
                                val binding1 = fragment1.viewBinding as RecommendFragmentBinding
                                binding1.recyclerView.scrollToPosition(0)
                                binding1.refreshLayout.autoRefresh()
                            }
                        } else if (currentItem == 2) {
                            val fragment2 = shetuanFragment.pages?.get(2) as? RecommendFragment2
                            if (fragment2 != null) {
                                val binding2 = fragment2.viewBinding as RecommendFragmentBinding
                                binding2.recyclerView.scrollToPosition(0)
                                binding2.refreshLayout.autoRefresh()
                            }
                        }
                    }
                    false
                } else {
                    ClickTracker.trackBottomButton(shetuanIndex, currentIndex)
                    switchTab(shetuanIndex)
                    true
                }
            }
            R.id.navigation_find -> {
                //发现页不响应重复操作
                if (currentIndex == findIndex) return false
                ClickTracker.trackBottomButton(findIndex, currentIndex)
                switchTab(findIndex)
                true
            }
            R.id.navigation_mine -> {
                //我的页不响应重复操作
                if (currentIndex == mineIndex) return false

                //检查用户是否已登录
                val isLogin: Boolean = if (!UserStore.instance().isLoggedIn()) {
                    //去登录
                    LoginActivity.start(this)

                    //需要登录时返回false
                    false
                } else {
                    true
                }

                if (isLogin) {
                    ClickTracker.trackBottomButton(mineIndex, currentIndex)
                    switchTab(mineIndex)
                    true
                } else {
                    false
                }
            }
            else -> true
        }
    }

    /**
     * 切换tab
     */
    private fun switchTab(position: Int) {
        // Hides the outgoing fragment and adds the incoming one only the first time. Each fragment
        // keeps its view and state between switches instead of being recreated.
        val supportFragmentManager = supportFragmentManager
        val transaction = supportFragmentManager.beginTransaction()
        //即将显示的Fragment
        val showFragment = fragments[position]
        //上次显示的Fragment
        val curFragment = fragments[currentIndex]
        // curFragment was read before this assignment, so it still refers to the outgoing tab.
        currentIndex = position
        if (curFragment.isAdded) {
            transaction.hide(curFragment)
        }
        if (!showFragment.isAdded) {
            transaction.add(R.id.container, showFragment)
        }
        transaction.show(showFragment)
        // commit schedules the transaction, and the fragment manager carries it out on the main
        // thread.
        transaction.commit()
    }

    /**
     * 切换到首页标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoGarveVioHomeEvent(event: SealedMarker) {
        (viewBinding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_garvevio
    }

    /**
     * 退出登录，切换到首页标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: EmptyShell) {
        (viewBinding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_garvevio
    }

    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Example: a press at 10000 shows the hint and stores 10000. A second press at 11500 is
        // 1500 ms later, not over 2000, so the toast is dismissed and the activity finishes. A
        // press at 12500 would have shown the hint again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.create(MainApplication.instance).show(R.string.press_again_exit)
            lastBackPressTime = currentTime
        } else {
            ToastUtils.dismiss()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //进入社团页面
        val goLeague = intent?.getBooleanExtra("key_go_league", false);
        // Setting selectedItemId runs onNavigationItemSelected, so tracking and the league refresh
        // behave as they do for a tap. If both extras are true, the home tab is applied last and
        // wins.
        if (goLeague == true) {
            (viewBinding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_shetuan
        }
        val goGarveVio = intent?.getBooleanExtra("key_go_free_take", false);
        if (goGarveVio == true) {
            (viewBinding as ActivityMainBinding).bottomNavigation.selectedItemId = R.id.navigation_garvevio
        }
    }

    /**
     * 采集底部导航配置
     */
    private fun trackConfigNavigation() {
        //sensors
        val properties = JSONObject()
        // The dollar sign is escaped so Kotlin writes it literally instead of starting a string
        // template.
        properties.put("\$url", "app/主页/")
        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", properties)
    }

    companion object {
        /**
         * 启动当前页面
         * @param goLeague 是否前往社团页面
         * @param goGarveVio 是否前往首页标签
         */
        fun start(context: Context, goLeague: Boolean = false, goGarveVio: Boolean = false) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("key_go_league", goLeague);
            intent.putExtra("key_go_free_take", goGarveVio);
            // The tab extras are read only in onNewIntent, when an existing instance gets this
            // intent; initData does not read them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

}
