/*
 * Applies a tapped background to PostDynamicActivity. Position 0 sets the text limit to
 * maxTextLength. Other positions need at most 80 characters and then set maxCompressSize; with
 * more, a toast appears and nothing changes. After that it shows the resource, stores the position
 * and redraws the background list.
 */
package app.post.listener

import util.ToastUtils
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import ui.BaseRecyclerAdapter

/**
 * Description 带图动态背景更改监听器
 */
internal class PostImageSelectListener(
    private val activity: PostDynamicActivity
) : BaseRecyclerAdapter.OnItemClickListener<Int> {

    override fun onItemClick(position: Int, o: Int?) {
        val resId = (o as Int)
        val maxLength: Int = if (position == 0) {
            activity.maxTextLength
        } else {
            if (activity.binding.etContentInput.text!!.length > 80) {
                ToastUtils.make(activity).show("字数超过80时，不可以使用背景哦")
                return
            } else {
                activity.maxCompressSize
            }
        }
        activity.setTextLimit(maxLength)
        activity.binding.avatar.setImageResource(resId)
        activity.position = position
        activity.backgroundAdapter?.notifyDataSetChanged()
    }
}
