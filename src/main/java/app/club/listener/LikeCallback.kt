/*
 * Handles the server reply to a like or unlike on a post, taking the direction from the post's
 * islike value as it was before the call. On success it flips islike, adjusts the local count and
 * the icon on likeCountView, and posts a TitledCounterDetail on EventBus. That event carries the
 * post id in text, the new like state in start and the new count in end. Any failure shows a toast
 * and changes nothing.
 */
package app.club.listener

import androidx.appcompat.content.res.AppCompatResources

import android.graphics.drawable.Drawable
import android.widget.TextView
import android.widget.Toast
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.cn.brand_union.R
import app.model.TitledCounterDetail
import app.network.ResponseObserver
import org.greenrobot.eventbus.EventBus

class LikeCallback(private val adapter: DynamicViewHolder,
                   private val bean: DynamicListBean,
                   private val likeCountView: TextView) : ResponseObserver<Any?>() {
    override fun onFailure(e: Throwable?) {
        Toast.makeText(adapter.context.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
    }

    override fun onSuccess(bean1: BaseResponse<Any?>?) {
        if (bean1 != null && bean1.isSuccess) {
            //点赞或取消点赞
            val counterDetail = TitledCounterDetail()
            counterDetail.text = bean.dynamic_id
            // An islike other than 0 means the post was already liked, so this success is an
            // unlike.
            if (bean.islike != 0) {
                Toast.makeText(adapter.context, "取消点赞成功", Toast.LENGTH_SHORT).show()
                bean.islike = 0
                counterDetail.start = 0
                counterDetail.label = bean.like_count
                // When like_count contains 万, neither the number nor the text changes and end is
                // not set. For example, a like_count_num of 1 drops to 0, so the text shows 点赞 and
                // end is 0, while 5 drops to 4 and the text shows 4.
                if (!bean.like_count.contains("万")) {
                    bean.like_count_num = --bean.like_count_num
                    if (bean.like_count_num <= 0) {
                        bean.like_count_num = 0
                        likeCountView.text = "点赞"
                        counterDetail.end = 0
                    } else {
                        likeCountView.text = bean.like_count_num.toString()
                        counterDetail.end = bean.like_count_num
                    }
                }
                var iconDrawable: Drawable? = AppCompatResources.getDrawable(adapter.context, R.mipmap.icon_praise)
                if (iconDrawable != null) {
                    // setCompoundDrawables does not measure the drawable itself, so its bounds are
                    // set here to the drawable's minimum size.
                    iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
                }
                likeCountView.setCompoundDrawables(iconDrawable, null, null, null)
            } else {
                Toast.makeText(adapter.context.applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                bean.islike = 1
                counterDetail.start = 1
                counterDetail.label = bean.like_count
                var iconDrawable: Drawable? = AppCompatResources.getDrawable(adapter.context, R.mipmap.icon_praise_press)
                if (iconDrawable != null) {
                    iconDrawable.setBounds(0, 0, iconDrawable.minimumWidth, iconDrawable.minimumHeight)
                }
                likeCountView.setCompoundDrawables(iconDrawable, null, null, null)
                if (!bean.like_count.contains("万")) {
                    // The pre-increment updates the bean and the text together; for example, 7
                    // becomes 8 in both places.
                    likeCountView.text = (++bean.like_count_num).toString()
                    counterDetail.end = bean.like_count_num
                }
            }
            EventBus.getDefault().post(counterDetail)
        } else {
            Toast.makeText(adapter.context.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }
}
