/*
 * Switches the profile screen's title bar between two looks as its collapsing app bar changes
 * state. When fully collapsed, it shows the user name and a small avatar on a white bar. Every
 * other state, including expanded, intermediate or null, clears the name, hides the avatar and
 * makes the bar transparent.
 */
package app.mine

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.alsarex.brand.garromex.listener.AppBarStateChangeListener
import com.alsarex.brand.garromex.mine.MineActionActivity
import com.alsarex.cn.brand_union.R
import app.core.module.main.databinding.ActivityMineActionBinding

/**
 * 顶部栏滚动监听
 */
class MineAppBarListener(
    /**
     * 宿主
     */
    val activity: MineActionActivity,
) : AppBarStateChangeListener() {
    override fun onStateChanged(
        appBarLayout: AppBarLayout?,
        state: State?,
    ) {
        when (state) {
            // The binding is cast on each access, so it must be an ActivityMineActionBinding.
            State.COLLAPSED -> {
                (activity.binding as ActivityMineActionBinding).personScrollTitleName.text =
                    activity.userName
                (activity.binding as ActivityMineActionBinding).personScrollAvatar.visibility = View.VISIBLE
                (activity.binding as ActivityMineActionBinding).titleBar.setBackgroundResource(R.color.white) //白色
            }

            else -> {
                (activity.binding as ActivityMineActionBinding).personScrollTitleName.text = ""
                (activity.binding as ActivityMineActionBinding).personScrollAvatar.visibility = View.GONE
                (activity.binding as ActivityMineActionBinding).titleBar.setBackgroundResource(R.color.translate) //透明
            }
        }
    }
}
