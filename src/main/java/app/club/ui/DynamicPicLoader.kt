/*
 * Loads each picture of a dynamic with Glide into the ImageView at the same index.
 */
package app.club.ui

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity

class DynamicPicLoader(
    private val activity: DynamicDetailActivity,
    private val bean: DynamicListBean?,
    private val imageViews: MutableList<ImageView>
) : Runnable {

    override fun run() {
        // Throws if bean or its pic_list is null. imageViews needs at least as many views as there
        // are pictures.
        val picList = bean?.pic_list!!
        repeat(picList.size) { i ->
            Glide.with(activity).load(picList[i]).into(imageViews[i])
        }
    }
}
