/*
 * Once the server reports success, flips the is_zan flag on the activity's goodsDetail and moves
 * zan_num by one in the same direction. It then writes the result into the coupon detail views and
 * posts a TextPair carrying articleId on the default EventBus, so other subscribers can toggle
 * their own copies.
 */
package app.store

import app.model.TextPair
import app.network.ResponseObserver
import app.ui.binding.DetailPageBinding
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.find.sdstore.SdStoreCouponActivity
import org.greenrobot.eventbus.EventBus

class CouponLikeCallback(val activity: SdStoreCouponActivity) : ResponseObserver<Any>() {

    override fun onSuccess(response: BaseResponse<Any>?) {
        if (response != null && response.isSuccess) {
            val detail = activity.goodsDetail
            val likeCount = detail?.zan_num?.toInt()
            // Any is_zan other than "0" counts as set. For example, "1" with zan_num "5" becomes
            // "0" and "4".
            if ("0" == detail?.is_zan) {
                detail?.is_zan = "1"
                detail?.zan_num = likeCount?.plus(1).toString()
            } else {
                detail?.is_zan = "0"
                detail?.zan_num = likeCount?.minus(1).toString()
            }
            val binding = activity.viewBinding as DetailPageBinding
            binding.priceText.text = detail?.zan_num
            binding.likeView.isSelected = "0" != detail?.is_zan
            val pair = TextPair()
            pair.first = activity.articleId
            EventBus.getDefault().post(pair)
        }
    }

    override fun onFailure(throwable: Throwable?) {
    }
}
