/*
 * Builds the picture grid for one dynamic post. It picks a layout by picture count (capped at
 * five), loads each picture into its ImageView with Glide, and shows a total-count label when
 * there are more than five. Taps go through onClick, which opens the preview at that index or, for
 * the fifth slot of a longer list, the post's detail screen.
 */
package com.alsarex.brand.garromex.component

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.library.common.view.ShapeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.league.PicPreviewActivity
import com.alsarex.cn.brand_union.R

//动态图片布局
class DynamicLinearLayout(context: Context, val data: DynamicListBean) : LinearLayout(context), View.OnClickListener {

    //id数组
    private val imageViewIds: ArrayList<Int> = arrayListOf(
            R.id.iv_dynamic_1,
            R.id.iv_dynamic_2,
            R.id.iv_dynamic_3,
            R.id.iv_dynamic_4,
            R.id.iv_dynamic_5
    )

    /**
     * All work runs once at construction, so later changes to pic_list do not redraw the grid.
     */
    init {
        //最多5张
        val maxCount: Int = if (data.pic_list.size > 5) 5 else data.pic_list.size
        //按图片数量加载对应布局
        val inflated: View
        // An empty pic_list also falls to the else branch: the five-picture layout is added, but
        // the loop below loads nothing into it.
        when (maxCount) {
            1 -> inflated = View.inflate(getContext(), R.layout.dynamic_pic_1, null)
            2 -> inflated = View.inflate(getContext(), R.layout.dynamic_pic_2, null)
            3 -> inflated = View.inflate(getContext(), R.layout.dynamic_pic_3, null)
            4 -> inflated = View.inflate(getContext(), R.layout.dynamic_pic_4, null)
            else -> inflated = View.inflate(getContext(), R.layout.dynamic_pic_5, null)
        }

        inflated.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        addView(inflated)
        // Index i pairs pic_list[i] with imageViewIds[i]; with 8 pictures only indices 0 to 4 are
        // shown here.
        for (index in 0 until maxCount) {
            //设置图片
            Glide.with(getContext())
                    .load(data.pic_list.get(index))
                    .placeholder(R.mipmap.dynamic_default_img)
                    .error(R.mipmap.dynamic_default_img)
                    .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                    .into(inflated.findViewById<ImageView>(imageViewIds.get(index)))
            inflated.findViewById<ImageView>(imageViewIds.get(index)).setOnClickListener(this)
        }

        if (data.pic_list.size > 5) {
            // For 8 pictures the label text becomes "8图"; the safe calls skip layouts that have no
            // tv_more_pic.
            inflated.findViewById<ShapeTextView>(R.id.tv_more_pic)?.text = "${data.pic_list.size}图"
            inflated.findViewById<ShapeTextView>(R.id.tv_more_pic)?.visibility = View.VISIBLE
        } else {
            inflated.findViewById<ShapeTextView>(R.id.tv_more_pic)?.visibility = View.GONE
        }
    }

    //打开图片预览界面
    fun openPicPreview(position: Int) {
        // With a context that is not an Activity, the tap does nothing.
        if (getContext() is Activity) PicPreviewActivity.launch(getContext() as Activity, position, data.pic_list)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.iv_dynamic_1 -> openPicPreview(0)
            R.id.iv_dynamic_2 -> openPicPreview(1)
            R.id.iv_dynamic_3 -> openPicPreview(2)
            R.id.iv_dynamic_4 -> openPicPreview(3)
            // The fifth slot doubles as a "more" entry: with over five pictures it opens the
            // detail screen with dynamic_id and 0 instead of the preview.
            R.id.iv_dynamic_5 -> {
                if (data.pic_list.size > 5) {
                    DynamicDetailActivity.start(getContext(), data.dynamic_id, 0)
                } else {
                    openPicPreview(4)
                }
            }
        }
        // This runs after the when, so every click, matched or not, is reported to the tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
