/*
 * Fills the wallet entry's subtitle on the profile page with a label followed by the balance. A
 * successful reply supplies a fresh balance and level icon, which are also saved in UserStore. An
 * unsuccessful reply or a failure falls back to the balance last saved there.
 */
package app.mine

import app.network.ResponseObserver
import app.ui.binding.MinePageBinding
import app.user.UserStore
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.UserBean
import com.alsarex.cn.brand_union.R

/**
 * 获取钱包数据
 */
class WalletCallback(
    /**
     * 宿主
     */
    val fragment: MineFragment,
) : ResponseObserver<UserBean>() {
    override fun onFailure(e: Throwable?) {
        (fragment.binding as MinePageBinding).functionFourth.setSubtitle(fragment.getString(R.string.mine_wallet_subtitle)
                + UserStore.instance().userMoney)
    }

    override fun onSuccess(response: BaseResponse<UserBean>?) {
        if (response != null && response.isSuccess) {
            (fragment.binding as MinePageBinding).functionFourth.setSubtitle(
                fragment.getString(R.string.mine_wallet_subtitle) + response.data.money,
            )
            UserStore.instance().userLevelUrl = response.data.user_level_icon
            UserStore.instance().userMoney = response.data.money
        } else {
            (fragment.binding as MinePageBinding).functionFourth.setSubtitle(fragment.getString(R.string.mine_wallet_subtitle)
                    + UserStore.instance().userMoney)
        }
    }
}
