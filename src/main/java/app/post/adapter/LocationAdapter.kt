/*
 * Lists AMap PoiItem results as rows. Each row shows the title, and province, city and snippet
 * when the poi id is not empty. The check mark is shown on the first row only. Clicks go straight
 * to the listener, which may be null.
 */
package app.post.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import adapter.ViewHolder
import com.amap.api.services.core.PoiItem
import app.utils.sdk.AppHelpers
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

/**
 * Description 位置选择列表
 */
class LocationAdapter(context: Context?) : BaseRecyclerAdapter<PoiItem>(context) {

    /**
     * 同步数据
     */
    override fun bindItem(holder: ViewHolder?, position: Int) {
        val name = holder?.findView<TextView>(R.id.tv_name)
        val address = holder?.findView<TextView>(R.id.tv_address)
        val check = holder?.findView<View>(R.id.iv_check)

        val data = items[position]

        name?.text = data.title

        // An item with an empty id shows the name only and hides the address row.
        if (data.poiId == "") {
            address?.visibility = View.GONE
        } else {
            address?.visibility = View.VISIBLE
            // Province and city are joined with no separator; AppHelpers.appendAndSetText decides
            // how the snippet is added and set on the view.
            address?.run { AppHelpers.appendAndSetText(StringBuilder().append(data.provinceName).append(data.cityName), data.snippet, this) }
        }

        // The mark follows position 0, not the last tapped row, since no selection state is kept
        // here.
        if (position == 0) {
            check?.visibility = View.VISIBLE
        } else {
            check?.visibility = View.GONE
        }
    }

    /**
     * item的点击事件
     */
    override fun onItemClick(position: Int, data: PoiItem) {
        listener?.onItemClick(position, data)
    }

    override fun getLayoutId(p0: Int): Int {
        return R.layout.item_location_list
    }
}
