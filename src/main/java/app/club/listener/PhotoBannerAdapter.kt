/*
 * Supplies pages for a swipeable banner, where each page is one image URL shown in a full-size
 * zoomable PhotoView. onCreateHolder builds the view, and onBindView loads the URL into it and
 * attaches a long-press listener.
 */
package app.club.listener

import adapter.ViewHolder
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.luck.picture.lib.photoview.PhotoView
import com.youth.banner.adapter.BannerAdapter

class PhotoBannerAdapter(datas: MutableList<String>?) : BannerAdapter<String, ViewHolder>(datas) {
    /**
     * Public and nullable, so callers can set it directly after construction.
     */
    @JvmField var listener: LongClickCallback? = null

    override fun onBindView(holder: ViewHolder, data: String?, position: Int, size: Int) {
        holder.itemView?.let {
            // The cast relies on onCreateHolder always making a PhotoView the holder's root view.
            Glide.with(it).load(data)
                .into(it as PhotoView)
        }
        // A new listener is attached on each bind, so it always carries the current page's
        // position and URL.
        holder.itemView?.setOnLongClickListener(ItemLongClickListener(this, position, data))
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val imageView = PhotoView(parent!!.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        return ViewHolder(imageView)
    }
}
