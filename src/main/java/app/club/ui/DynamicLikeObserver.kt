/*
 * Applies the result of a like toggle to DynamicDetailActivity's dynamicBean. On success, islike
 * picks the direction: non-zero means a like was removed and zero means one was added. It then
 * flips islike, swaps the count text's icon between the plain and pressed praise drawable, and
 * changes like_count_num by one unless like_count contains 万. Finally it posts a
 * TitledCounterDetail to EventBus. A failed response or transport failure shows only the failure
 * toast.
 */
package app.club.ui

import android.widget.Toast
import app.model.TitledCounterDetail
import app.network.ResponseObserver
import app.ui.binding.DetailPageBinding2
import androidx.appcompat.content.res.AppCompatResources
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.EventBus

class DynamicLikeObserver(val activity: DynamicDetailActivity): ResponseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>?) {
        // A null response also counts as failure.
        if (response?.isSuccess == true) {
            // Receivers can match the event to the post by dynamic_id.
            val event = TitledCounterDetail().apply {
                this.text = activity.dynamicBean.dynamic_id
            }
            if (activity.dynamicBean.islike != 0) {
                Toast.makeText(activity.applicationContext, "取消点赞成功", Toast.LENGTH_SHORT).show()
                activity.dynamicBean.islike=0
                // start holds the new like state (0 here, 1 when liking). label holds the count
                // text as displayed.
                event.start = 0
                event.label = activity.dynamicBean.like_count
                // Counts abbreviated with 万 are not adjusted locally
                if (!activity.dynamicBean.like_count.contains("万"))
                {
                    activity.dynamicBean.like_count_num=activity.dynamicBean.like_count_num - 1
                    // Example: a count of 1 drops to 0 and the text falls back to the placeholder
                    // label. A negative result is also clamped to 0.
                    if (activity.dynamicBean.like_count_num <= 0)
                    {
                        activity.dynamicBean.like_count_num=0
                        (activity.viewBinding as DetailPageBinding2).countText.text = "点赞"
                        event.end = 0
                    }
                    else
                    {
                        (activity.viewBinding as DetailPageBinding2).countText.text = """${activity.dynamicBean.like_count_num}"""
                        event.end= activity.dynamicBean.like_count_num
                    }
                }
                val drawable = AppCompatResources.getDrawable(activity, R.mipmap.icon_praise)
                if(drawable!==null) {
                    // setCompoundDrawables uses the drawable's own bounds, so they must be set
                    // before it is applied.
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth, drawable.minimumHeight
                    )
                }
                (activity.viewBinding as DetailPageBinding2).countText.setCompoundDrawables(
                    drawable, null, null, null
                )
            }
            else
            {
                Toast.makeText(activity.applicationContext, "点赞成功", Toast.LENGTH_SHORT).show()
                activity.dynamicBean.islike=1
                event.start = 1
                event.label = activity.dynamicBean.like_count
                val drawable = AppCompatResources.getDrawable(activity, R.mipmap.icon_praise_press)
                if(drawable!==null) {
                    drawable.setBounds(
                        0, 0,
                        drawable.minimumWidth, drawable.minimumHeight
                    )
                }
                (activity.viewBinding as DetailPageBinding2).countText.setCompoundDrawables(
                    drawable, null, null, null
                )
                if (!activity.dynamicBean.like_count.contains("万"))
                {
                    // Example: 41 becomes 42 and is shown as "42". With a 万 count, the text and
                    // event.end stay unchanged.
                    activity.dynamicBean.like_count_num=activity.dynamicBean.like_count_num + 1
                    (activity.viewBinding as DetailPageBinding2).countText.text= activity.dynamicBean.like_count_num.toString()
                    event.end= activity.dynamicBean.like_count_num
                }
            }
            // Posted in both directions. end is set only when the count was changed locally.
            EventBus.getDefault().post(event)
        } else {
            Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(activity.applicationContext, "点赞失败", Toast.LENGTH_SHORT).show()
    }
}
