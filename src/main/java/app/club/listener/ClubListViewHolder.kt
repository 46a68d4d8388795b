/*
 * Binds a list entry that is itself a list of SocietiesListBean into a titled section. The section
 * has a four-column grid of FollowClubAdapter cells and a "more" button wired to
 * ClubButtonClickListener. Entries of any other type leave the view untouched.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.TextView
import adapter.ViewHolder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsarex.brand.garromex.entity.SocietiesListBean
import com.alsarex.cn.brand_union.R

class ClubListViewHolder(view: View?,@JvmField val context: Context,var title:String) : ViewHolder(view) {
    override fun bind(list: List<*>, position: Int) {
        val any = list[position]
        if (any is List<*>) {
            val societiesListBeans = any as List<SocietiesListBean>
            val tvMore = itemView.findViewById<TextView>(R.id.tv_more)
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.rv_club)
            val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
            // A rebound holder takes the adapter's title of this load, not the one it was made with.
            title = (bindingAdapter as? DynamicListAdapter)?.clubTitle ?: title
            tvTitle.text = title
            // A fresh FollowClubAdapter is built on every bind. It shows at most four clubs, which
            // fills exactly one row of the four-column grid.
            val h1 = FollowClubAdapter(context, title)
            h1.addAll(societiesListBeans)
            val gridLayoutManager = GridLayoutManager(context, 4)
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = h1
            // The listener gets this holder itself, so its title and context are the ones set by
            // the latest bind.
            tvMore.setOnClickListener(ClubButtonClickListener(this))
        }
    }

}
