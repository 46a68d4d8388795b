/*
 * Drives the media grid of the post screen. When mode equals modeEdit, it shows up to nine
 * pictures with delete buttons, plus an add tile at the end while fewer than nine are chosen. In
 * any other mode it shows a single cell: either an add tile or the first video with its mask, play
 * and delete icons. Every tap is wrapped in an ImageClickListener whose type code selects the
 * listener3 call. listener3 is lateinit, so a tap before it is assigned throws.
 */
package app.post.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.entity.LocalMedia
import com.alsarex.cn.brand_union.R
import adapter.ViewHolder
import ui.BaseRecyclerAdapter

/**
 * Description 图片选择器Adapter
 */
class PostImageAdapter(context: Context?) : BaseRecyclerAdapter<LocalMedia>(context) {

    // 编辑模式
    var modeEdit = 1
    // 显示模式，默认为编辑模式
    var mode: Int = 1

    /**
     * 设置ItemRange事件改变监听器
     */
    lateinit var listener3: ItemRangeListener

    /**
     * 绑定View与数据
     */
    @SuppressLint("CheckResult")
    override fun bindItem(holder: ViewHolder?, position: Int) {
        val imageView: ImageView? = holder?.findView(R.id.iv_back_img)
        val imageViewerDelete: ImageView? = holder?.findView(R.id.iv_delete)
        val imageViewerPlay: ImageView? = holder?.findView(R.id.iv_video_play)
        val imageViewMask: View? = holder?.findView(R.id.iv_back_mask)

        if (mode == modeEdit) {
            imageViewMask?.visibility = View.GONE
            // With nine or more items, getItemCount adds no add tile, so each position indexes a
            // real item; with eight items the count is nine and position 8 is the add tile handled
            // below.
            if (items.size >= 9) {
                // 显示图片的时候，第9个也显示
                imageViewerPlay?.visibility = View.GONE
                imageViewerDelete?.visibility = View.VISIBLE
                val media = items[position]
                imageView?.let {
                    Glide.with(context)
                        .load(media.compressPath)
                        .into(it)
                }
                // A picture tap reaches listener3.onRangeInserted and a delete tap reaches
                // onRangeChanged, the same calls codes 4 and 5 make below.
                holder?.itemView?.setOnClickListener(ImageClickListener(6, position, this@PostImageAdapter))
                // 删除操作
                imageViewerDelete?.setOnClickListener(ImageClickListener(7, position, this@PostImageAdapter))
            } else {


                // 最后一个添加图片
                if (position == getItemCount() - 1) {
                    imageViewerDelete?.visibility = View.GONE
                    imageViewerPlay?.visibility = View.GONE

                    imageView?.let {
                        Glide.with(context)
                            .load(R.drawable.icon_dynamic_img_add)
                            .into(it)
                    }

                    holder?.itemView?.setOnClickListener(ImageClickListener(3, position, this@PostImageAdapter))
                    // Returning here skips items[position], which would be out of range: with 3
                    // items the count is 4 and position 3 has no item. The add tile reports
                    // through onRangeRemoved.
                    return
                }
                imageViewerPlay?.visibility = View.GONE
                imageViewerDelete?.visibility = View.VISIBLE
                val media = items[position]
                imageView?.let {
                    Glide.with(context)
                        .load(media.compressPath)
                        .into(it)
                }
                holder?.itemView?.setOnClickListener(ImageClickListener(4, position, this@PostImageAdapter))
                // 删除操作
                imageViewerDelete?.setOnClickListener(ImageClickListener(5, position, this@PostImageAdapter))
            }
        } else {
            // Outside edit mode the count is always 1, so only position 0 is bound and only
            // items[0] is ever shown.
            if (items.size == 0) {
                imageViewMask?.visibility = View.GONE
                imageViewerPlay?.visibility = View.GONE
                imageViewerDelete?.visibility = View.GONE
                // 没有添加图片时
                imageView?.let {
                    Glide.with(context).load(R.drawable.icon_dynamic_img_add).into(it)
                }
                holder?.itemView?.setOnClickListener(ImageClickListener(0, position, this@PostImageAdapter))
            } else {
                imageViewMask?.visibility = View.VISIBLE
                // 播放视频展示
                imageViewerDelete?.visibility = View.VISIBLE
                imageViewerPlay?.visibility = View.VISIBLE

                val media = items[position]
                imageView?.let {
                    Glide.with(context.applicationContext)
                        .setDefaultRequestOptions(
                            RequestOptions()
                                .frame(1000000)
                        )
                        .load(media.path).into(it)
                }
                holder?.itemView?.setOnClickListener(ImageClickListener(1, position, this@PostImageAdapter))
                // 删除操作
                imageViewerDelete?.setOnClickListener(ImageClickListener(2, position, this@PostImageAdapter))
            }
        }
    }

    /**
     * Edit mode with 0 items gives 1 (just the add tile), 5 gives 6, 9 gives 9; any other mode
     * gives 1 even when items is empty.
     */
    override fun getItemCount(): Int {
        return if (mode == modeEdit) {
            if (items.size < 9) {
                items.size + 1
            } else {
                items.size
            }
        } else {
            1
        }
    }

    override fun getLayoutId(p0: Int): Int {
        return R.layout.item_post_select_img_list
    }

}
