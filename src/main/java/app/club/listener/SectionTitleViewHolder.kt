/*
 * Writes an ItemTitleBean's title into tv_section_title. Entries of any other type leave the view
 * as it was, so a recycled holder keeps its previous title.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.TextView
import adapter.ViewHolder
import com.alsarex.brand.garromex.entity.ItemTitleBean
import com.alsarex.cn.brand_union.R

class SectionTitleViewHolder(view: View?, context: Context) : ViewHolder(view) {
    override fun bind(list: List<*>, position: Int) {
        val any = list[position]
        if (any is ItemTitleBean) {
            val tvSectionTitle = itemView.findViewById<TextView>(R.id.tv_section_title)
            tvSectionTitle.text = any.title
        }
    }

}
