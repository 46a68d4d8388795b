/*
 * Binds the footer of a feed item that carries a video, filling the shared DynamicViewHolder
 * layout with optional text and a still preview taken from the video URL. Tapping the preview
 * plays the video, while tapping anywhere else on the item opens the detail screen with type 1.
 */
package app.club.listener

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.league.VideoPlayerActivity
import com.alsarex.cn.brand_union.R

class DynamicVideoHolder(view: View?, context: Context, type: Int) :
    DynamicViewHolder(view, context, type) {

    override fun bindFooter(data: DynamicListBean) {
        val ivVideo = findView<ImageView>(R.id.iv_video_view)
        val tvContent = findView<TextView>(R.id.tv_content)
        // Null and empty content both hide the text view, so an item with no text takes no space
        // for it.
        if (data.content.isNullOrEmpty()) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.text = data.content
        }
        // The cast needs the holder to be built with an Activity context, or the tap throws
        // ClassCastException.
        ivVideo.setOnClickListener {
            VideoPlayerActivity.start(context as Activity, data.videoUrl)
        }
        // the preview shows the frame at one second
        Glide.with(context)
            .setDefaultRequestOptions(RequestOptions().frame(1000000))
            .load(data.videoUrl)
            .placeholder(R.drawable.shape_placeholder)
            .into(ivVideo)
        // The preview's own click listener consumes taps on it, so only taps outside the preview
        // reach this detail-screen handler.
        itemView.setOnClickListener {
            DynamicDetailActivity.start(context, data.dynamic_id, 1)
        }
    }
}
