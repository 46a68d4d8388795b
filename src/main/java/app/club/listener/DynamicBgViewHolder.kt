/*
 * Fills the footer of a dynamic shown as text over one of five stock backgrounds. It sets the
 * content text, chooses the background drawable from dynamicimageid, and makes the whole item open
 * DynamicDetailActivity. It extends DynamicViewHolder and overrides only bindFooter.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.cn.brand_union.R

class DynamicBgViewHolder(view: View?, context:Context,type:Int): DynamicViewHolder(view,context,type) {
    override fun bindFooter(bean:DynamicListBean) {
        val ivBg = itemView.findViewById<RoundedImageView>(R.id.iv_dynamic_bg)
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        // The text is assigned even when null, so a recycled holder never keeps an earlier bean's
        // content.
        tvContent.text = bean.content
        val bg = bean.dynamicimageid
        // Values 1 to 4 select their own drawable. Any other value, such as 0 or 7, falls back to
        // background 5.
        when (bg) {
            1 -> {
                ivBg.setImageResource(R.drawable.icon_dynamic_background_1)
            }
            2 -> {
                ivBg.setImageResource(R.drawable.icon_dynamic_background_2)
            }
            3 -> {
                ivBg.setImageResource(R.drawable.icon_dynamic_background_3)
            }
            4 -> {
                ivBg.setImageResource(R.drawable.icon_dynamic_background_4)
            }
            else -> {
                ivBg.setImageResource(R.drawable.icon_dynamic_background_5)
            }
        }
        // The listener is replaced on each bind, so it always opens the bean bound last. This
        // holder passes 2 as the third argument, while the content holder passes 0.
        itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                DynamicDetailActivity.start(
                    context,
                    bean.dynamic_id,
                    2
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
    }
}
