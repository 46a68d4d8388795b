package app.garvevio

import android.content.Intent
import android.view.View
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticHomeActivity
import ui.BaseDialog

/**
 * Dialog callback that sends the user from a free-take detail page to the authentication screen.
 */
class AuthenticClickListener(private val garveVioDetailActivity: GarveVioDetailActivity) : BaseDialog.OnClickCallback {
    override fun onClick(view: View?) {
        // Only goods of type "1" pass the activity's welfareId along; any other type, or a
        // null goodsInfo, opens the plain home screen.
        if (garveVioDetailActivity.goodsInfo?.type =="1") {
            //跳转认证页面待选择
            AuthenticHomeActivity.start(garveVioDetailActivity,garveVioDetailActivity.welfareId)
        }else{
            garveVioDetailActivity.startActivity(Intent(garveVioDetailActivity, AuthenticHomeActivity::class.java))
        }

    }

}
