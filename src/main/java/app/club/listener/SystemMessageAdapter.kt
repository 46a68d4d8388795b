/*
 * Shows system messages as a list, one row per MessageBean.MsgListBean, using one item layout for
 * every view type.
 */
package app.club.listener

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import adapter.ViewHolder
import com.alsarex.brand.garromex.entity.MessageBean
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

class SystemMessageAdapter(context: Context) : BaseRecyclerAdapter<MessageBean.MsgListBean>(context) {

    override fun bindItem(holder: ViewHolder, position: Int) {


        val llcontent = holder.findView<LinearLayout>(R.id.ll_content)

        val tvContent = holder.findView<TextView>(R.id.tv_content)
        val tvTime = holder.findView<TextView>( R.id.tv_time)

        // The content and created values are shown exactly as received, with no formatting applied
        // to the time.
        tvContent.text = items[position].content
        tvTime.text = items[position].created
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_system_message
    }
}
