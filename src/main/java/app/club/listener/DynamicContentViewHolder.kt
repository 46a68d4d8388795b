/*
 * Fills the footer of a dynamic made of text and optional pictures. A tap on the item opens
 * DynamicDetailActivity with 0 as the third argument. The picture area holds a single
 * DynamicLinearLayout built from the whole bean. Both the picture row and the text view are hidden
 * when they have nothing to show.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.component.DynamicLinearLayout
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.cn.brand_union.R

class DynamicContentViewHolder(view: View?,context: Context,type:Int): DynamicViewHolder(view,context,type) {
    override fun bindFooter(bean:DynamicListBean) {
        val tvContent = itemView.findViewById<TextView>(R.id.tv_content)
        itemView.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View) {
                DynamicDetailActivity.start(
                    context,
                    bean.dynamic_id,
                    0
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        val llPic = itemView.findViewById<LinearLayout>(R.id.ll_pic)
        // A null or empty pic_list collapses the picture row with GONE, so it takes no space.
        if (bean.pic_list == null || bean.pic_list.isEmpty()) {
            llPic.visibility = View.GONE
        } else {
            llPic.visibility = View.VISIBLE
            // Holders are recycled, so the row is cleared first. Without this, each rebind would
            // append one more picture layout.
            llPic.removeAllViews()
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // The layout receives the whole bean and spans the parent's width, with its height
            // following its content.
            val dynamicLayout = DynamicLinearLayout(context,bean)
            dynamicLayout.layoutParams = lp
            llPic.addView(dynamicLayout)
        }
        // Both branches set visibility. A holder hidden for an earlier empty bean therefore shows
        // its text again when it is reused for a bean with content.
        if (bean.content == null || bean.content.isEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = bean.content
        }
    }

}
