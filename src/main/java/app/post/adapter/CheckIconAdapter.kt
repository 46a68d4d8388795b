/*
 * Shows image resource ids as pickable backgrounds: each row draws its resource, the first row
 * also shows its text label, and the check mark appears only on the row whose position equals
 * selectedIndex, which starts at 0. A click records the position before passing it on. The adapter
 * does not redraw its rows itself.
 */
package app.post.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

/**
 * Description 可选中的图片列表Adapter
 */
class CheckIconAdapter(context: Context?) : BaseRecyclerAdapter<Int>(context) {

    /**
     * 被选中的item下标值
     */
    var selectedIndex = 0

    override fun getLayoutId(p0: Int): Int {
        return R.layout.item_post_select_img_list
    }

    override fun bindItem(holder: ViewHolder?, position: Int) {
        val imageViewBack: ImageView? = holder?.findView(R.id.iv_back_img)
        val imageViewChecked: ImageView? = holder?.findView(R.id.iv_checked)
        val iconText: TextView? = holder?.findView(R.id.tv_no_use)

        imageViewBack?.setImageResource(items[position])

        if (position == 0) {
            iconText?.visibility = View.VISIBLE
        } else {
            iconText?.visibility = View.GONE
        }

        if (selectedIndex == position) {
            imageViewChecked?.visibility = View.VISIBLE
        } else {
            imageViewChecked?.visibility = View.GONE
        }
    }

    override fun onItemClick(position: Int, data: Int) {
        // selectedIndex changes only when a listener is set; with none, the tap is dropped and the
        // check mark stays where it was.
        listener?.let {
            selectedIndex = position;
            it.onItemClick(position, data);
        }
    }
}
