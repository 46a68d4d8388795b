/*
 * Binds one reply row of a comment thread: Glide loads the avatar and level images, and the name,
 * time and like count come from the item at that position. The like icon follows islike, and the
 * sex icon follows sex. Each clickable view gets a ChildCommentClickListener with a type code (0
 * like, 1 row, 2 avatar, 3 name) and the row position. The listener reads the item back from this
 * adapter's items list. ChildLikeCallback later changes that item and calls notifyItemChanged,
 * which runs bindItem again to redraw the icon and count.
 */
package app.comment.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.cn.brand_union.R

import adapter.ViewHolder
import ui.BaseRecyclerAdapter

class ChildCommentAdapter(context: Context) : BaseRecyclerAdapter<CommentChildBean.ChildListBean>(context) {
    override fun bindItem(holder: ViewHolder, position: Int) {
        val nikeName = holder.findView<TextView>(R.id.tv_nick_name)
        val headIcon = holder.findView<RoundedImageView>(R.id.iv_face)
        val comment = holder.findView<LinearLayout>(R.id.ll_comment)
        val likeImage = holder.findView<ImageView>(R.id.iv_like)
        val likeNum = holder.findView<TextView>(R.id.tv_like_count)
        val content = holder.findView<TextView>(R.id.tv_content)
        val time = holder.findView<TextView>(R.id.tv_time)
        val levelIcon = holder.findView<ImageView>(R.id.iv_level)

        Glide.with(context).load(items[position].header).into(headIcon!!)
        nikeName!!.setText(items[position].username)
        time!!.setText(items[position].created)
        likeNum!!.setText(items[position].like_count.toString())
        // islike 0 means not yet liked and shows the plain icon; any other value shows the pressed
        // icon.
        if (items[position].islike == 0) {
            likeImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_praise))
        } else {
            likeImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_praise_press))
        }

        // Listeners are set again on every bind because holders are reused for other rows and each
        // listener keeps the position it was created with.
        likeImage!!.setOnClickListener(ChildCommentClickListener(0, position, this))

        val sexInfo = holder.findView<ImageView>(R.id.iv_sex)
        // sex 0 hides the icon but keeps its space. Values other than 0, 1 and 2 leave the view as
        // the reused holder last had it.
        when (items[position].sex) {
            0 -> {
                sexInfo!!.visibility = View.INVISIBLE
            }
            1 -> {
                sexInfo!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_male))
                sexInfo!!.visibility = View.VISIBLE
            }
            2 -> {
                sexInfo!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_famale))
                sexInfo!!.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        Glide.with(context).load(items[position].level_icon).into(levelIcon!!)

        var textContent = ""
        // With an empty fromusername the text is the bare content; otherwise it gets the reply
        // prefix and target name, e.g. fromusername "Li" and content "ok" give "回复 Li : ok".
        if (items[position].fromusername.isEmpty()) {
            textContent = items[position].content
        } else {
            textContent = "回复 " + items[position].fromusername + " : " + items[position].content

        }
        content!!.setText(textContent)
        holder.itemView.setOnClickListener(ChildCommentClickListener(1, position, this))
        headIcon!!.setOnClickListener(ChildCommentClickListener(2, position, this))
        nikeName.setOnClickListener(ChildCommentClickListener(3, position, this))


    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_child_comment
    }
}
