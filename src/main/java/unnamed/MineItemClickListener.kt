/*
 * Dispatches taps on the personal-center fragment by action code, where each value from 0 to 10
 * maps to one destination or view change. Most codes build an Intent from requireContext and start
 * an activity. Code 1 instead expands or collapses the follow text, and code 10 uses
 * LevelHomeActivity's own launch helper. Codes 5 to 7 follow entries from the fragment's adBean
 * through ArticleJumper only when the needed part is present. The fragment is held as Any and cast
 * on every use, so it must be a MineFragment. Because requireContext throws IllegalStateException
 * while the fragment is detached, clicks must arrive while it is attached.
 */
package unnamed

import android.content.Intent
import android.view.View
import app.tracking.ArticleJumper
import app.mine.MineFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.find.mood.MoodCalendarActivity
import com.alsarex.brand.garromex.garvevio.grade.LevelHomeActivity
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity
import com.alsarex.brand.garromex.mine.InviteCodeActivity
import com.alsarex.brand.garromex.mine.MineActionActivity
import com.alsarex.brand.garromex.mine.profile.EditProfileActivity
import com.alsarex.brand.garromex.setting.SettingActivity
import com.alsarex.brand.garromex.wallet.WalletActivity

class MineItemClickListener(
    private val action: Int,
    private val fragment: Any
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Every branch reports the view click last. If a cast or requireContext throws before
        // that, the click is not reported.
        when (action) {
            0 -> {
                val mineActionIntent =
                    Intent(
                        (fragment as MineFragment).requireContext(),
                        MineActionActivity::class.java
                    )
                (fragment as MineFragment).requireContext().startActivity(mineActionIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> {
                val followTextView =
                    (fragment as MineFragment).binding.followText
                // Toggles the text between collapsed and expanded. A value of 1 becomes 20, and
                // any other value, 20 included, becomes 1.
                if (followTextView.maxLines == 1) followTextView.maxLines =
                    20 else followTextView.maxLines = 1
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> {
                val profileIntent =
                    Intent(
                        (fragment as MineFragment).requireContext(),
                        EditProfileActivity::class.java
                    )
                (fragment as MineFragment).requireContext().startActivity(profileIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            3 -> {
                val settingIntent =
                    Intent((fragment as MineFragment).requireContext(), SettingActivity::class.java)
                (fragment as MineFragment).requireContext().startActivity(settingIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            4 -> {
                val inviteCodeIntent =
                    Intent((fragment as MineFragment).requireContext(), InviteCodeActivity::class.java)
                (fragment as MineFragment).requireContext().startActivity(inviteCodeIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            5 -> {
                // All three checks must pass: adBean is set, icon_list is non-null and icon_list
                // is non-empty. Only the first icon is followed. Otherwise the tap does nothing
                // beyond the analytics report.
                if ((fragment as MineFragment).adBean != null && (fragment as MineFragment).adBean!!.icon_list != null && !(fragment as MineFragment).adBean!!.icon_list.isEmpty()) {
                    ArticleJumper.jump(
                        (fragment as MineFragment).requireContext(),
                        (fragment as MineFragment).adBean!!.icon_list[0]
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            6 -> {
                // When adBean or its left_data is missing, no navigation happens.
                if ((fragment as MineFragment).adBean != null && (fragment as MineFragment).adBean!!.left_data != null) {
                    ArticleJumper.jump(
                        (fragment as MineFragment).requireContext(),
                        (fragment as MineFragment).adBean!!.left_data
                    )
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            7 -> {
                // Unlike codes 5 and 6, this branch always navigates. Without right_data it falls
                // back to the mood calendar screen.
                if ((fragment as MineFragment).adBean != null && (fragment as MineFragment).adBean!!.right_data != null) {
                    ArticleJumper.jump(
                        (fragment as MineFragment).requireContext(),
                        (fragment as MineFragment).adBean!!.right_data
                    )
                } else {
                    MoodCalendarActivity.start((fragment as MineFragment).requireContext())
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            8 -> {
                val garveVioPrizeListIntent =
                    Intent(
                        (fragment as MineFragment).requireContext(),
                        GarveVioPrizeListActivity::class.java
                    )
                (fragment as MineFragment).requireContext().startActivity(garveVioPrizeListIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            9 -> {
                val walletIntent =
                    Intent((fragment as MineFragment).requireContext(), WalletActivity::class.java)
                walletIntent.putExtra("key_user_balance", 0)
                (fragment as MineFragment).requireContext().startActivity(walletIntent)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            10 -> {
                // Starts the level screen through its launch helper with the fragment's context.
                LevelHomeActivity.launch((fragment as MineFragment).requireContext())
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            else -> throw NullPointerException()
        }
    }
}
