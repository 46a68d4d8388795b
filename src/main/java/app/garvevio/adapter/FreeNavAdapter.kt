/*
 * Shows navigation entries, each with an image, title and description. A tap becomes a tracked
 * click event followed by navigation chosen by the item's position. Positions 0, 1, 3 and above
 * require the login setting check to pass, and open the login screen if it fails. Position 2
 * always opens the guide page.
 */
package app.garvevio.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import app.user.UserStore
import app.utils.sdk.AppHelpers
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.FreeNavBean
import com.alsarex.brand.garromex.garvevio.prize.GarveVioPrizeListActivity
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

open class FreeNavAdapter(context: Context?) : BaseRecyclerAdapter<Any>(context) {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_free_nav_child

    override fun bindItem(holder: ViewHolder, position: Int) {
        val ivNavImg = holder.getView<ImageView>(R.id.iv_nav_img)
        val tvNavTitle = holder.getView<TextView>(R.id.tv_nav_title)
        val tvNavDesc = holder.getView<TextView>(R.id.tv_nav_desc)

        // Every item must be a FreeNavBean. Its nav_resId is handed to Glide as the image source.
        val item = items[position] as FreeNavBean
        Glide.with(context)
            .load(item.nav_resId)
            .into(ivNavImg)
        tvNavTitle.text = item.nav_title
        tvNavDesc.text = item.nav_desc
    }

    override fun onItemClick(position: Int, data: Any?) {
        // The tapped data must also be a FreeNavBean, and its title becomes the button_name, next
        // to the fixed model_name.
        val navTitle = (data as FreeNavBean).nav_title
        val event = AppHelpers.newJsonQuad("business", "白拿", "\$url", "白拿/首页/")
        val activityManager =
            AppHelpers.putTwoAndGetSession(event, "model_name", "功能入口", "button_name", navTitle)
        val stack = activityManager.activityStack
        // Name of the activity below the top one, empty while only one is open
        val upperActivity = if (stack == null || stack.size <= 1) ""
        else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        // The name of the activity below the top one is passed as both the first argument and the
        // upperLevel_url value, under the event name ListModelClick.
        AppHelpers.trackEvent(
            upperActivity,
            "ActivityManager.getInstance().upperActivity",
            event,
            "upperLevel_url",
            upperActivity,
            "ListModelClick",
            event
        )

        // The destination depends on the position rather than on the bean's contents, so
        // reordering the list changes where each entry leads.
        when (position) {
            2 -> CommonWebViewActivity.start(context, "https://web.example/dist/guide.html")
            3 -> {
                // Position 3 opens the prize list once the check passes.
                if (!AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    LoginActivity.start(context)
                } else {
                    AppHelpers.startActivityOf(context, GarveVioPrizeListActivity::class.java)
                }
            }
            else -> {
                // userId is read before the login check but is used only when the check passes,
                // where it is appended as the userid query parameter.
                val userId = UserStore.getInstance().userId
                if (!AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    LoginActivity.start(context)
                } else {
                    // Position 0 opens the signin page. Position 1 and any position above 3 open
                    // the invite page.
                    if (position == 0) {
                        CommonWebViewActivity.start(context, "https://web.example/dist/signin.html?userid=$userId")
                    } else {
                        CommonWebViewActivity.start(context, "https://web.example/dist/invite.html?userid=$userId")
                    }
                }
            }
        }
    }

}
