/*
 * Binds a top-level comment row and builds a preview of its replies inside ll_comment. Each bind
 * clears that container and adds up to two reply TextViews built from child_list. When
 * child_comment_count is above two, it also adds a bold entry for the full list. The container is
 * shown, and opens MoodCommentChildActivity through CommentRepliesClickListener, only when
 * child_comment_count is positive. Like, row, avatar and name taps go to CommentClickListener with
 * type codes 0 to 3, and CommentLikeCallback changes items and calls notifyItemChanged to rerun
 * this bind.
 */
package app.comment.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.cn.brand_union.R

import adapter.ViewHolder
import app.utils.ActivityUtils
import ui.BaseRecyclerAdapter

class CommentAdapter(val activityContext: Context, val moodId: String) : BaseRecyclerAdapter<CommentBean.CommentListBean>(activityContext) {
    override fun bindItem(holder: ViewHolder, position: Int) {
        val nikeName = holder.findView<TextView>(R.id.tv_nick_name)
        val headIcon = holder.findView<RoundedImageView>(R.id.iv_face)
        val comment = holder.findView<LinearLayout>(R.id.ll_comment)
        val likeImage = holder.findView<ImageView>(R.id.iv_like)
        val likeNum = holder.findView<TextView>(R.id.tv_like_count)
        val content = holder.findView<TextView>(R.id.tv_content)
        val time = holder.findView<TextView>(R.id.tv_time)
        val sexInfo = holder.findView<ImageView>(R.id.iv_sex)
        val levelIcon = holder.findView<ImageView>(R.id.iv_level)
        Glide.with(activityContext).load(items.get(position).header).into(headIcon!!)
        content!!.setText(items.get(position).content)
        nikeName!!.setText(items.get(position).username)
        time!!.setText(items.get(position).created)
        likeNum!!.setText(items.get(position).like_count.toString())
        if (items.get(position).islike == 0) {
            likeImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activityContext, R.mipmap.icon_praise))
        } else {
            likeImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activityContext, R.mipmap.icon_praise_press))
        }

        likeImage!!.setOnClickListener(CommentClickListener(0, position, this))

        // Holders are reused, so without clearing, reply views from earlier binds would pile up in
        // the container.
        comment!!.removeAllViews()
        // index counts every child, so the loop walks the whole list but builds views only for the
        // first two.
        var index = 0
        // Show at most the first two replies under the comment
        for (child in items.get(position).child_list) {
            if (index < 2) {
                var contentItem = TextView(activityContext)
                // Each preview line is limited to two lines and ends in an ellipsis when longer.
                contentItem.maxLines = 2
                contentItem.ellipsize = TextUtils.TruncateAt.END
                contentItem.setTextColor(activityContext.resources.getColor(R.color.black1))
                var params = TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT)
                // The top margin is computed by ActivityUtils.dp2px from 10.0f and the context.
                params.setMargins(0, ActivityUtils.dp2px(activityContext, 10.0f), 0, 0)
                contentItem.layoutParams = params
                var fromUserName: String = child.username
                // Names longer than 8 characters are cut to 8 plus "..." and written back into the
                // item. For example, "abcdefghij" becomes "abcdefgh...", and a later bind cuts
                // that 11-character value back to the same string, so it never shrinks further.
                if (fromUserName.length > 8) {
                    fromUserName = fromUserName.substring(0, 8) + "..."
                    child.username = fromUserName
                }
                if (child.fromusername.length > 8) {
                    fromUserName = child.fromusername.substring(0, 8) + "..."
                    child.fromusername = fromUserName
                }
                var textContent: String
                // Without a target the line reads "name : content"; with one it reads "name: 回复
                // target : content".
                if (child.fromusername.isEmpty()) {
                    textContent = child.username + " : " + child.content
                } else {
                    textContent = child.username + ": 回复 " + child.fromusername + " : " + child.content
                }
                contentItem.text = textContent
                comment.addView(contentItem)
            }
            index++
        }

        // Visibility follows child_comment_count, not the size of child_list.
        if (items.get(position).child_comment_count > 0) {
            comment.visibility = View.VISIBLE
            comment.setOnClickListener(CommentRepliesClickListener(this, position))
        } else {
            comment.visibility = View.GONE
        }

        // For example, a count of 5 adds this entry as a third line after the two previews, while
        // a count of 2 adds nothing.
        if (items.get(position).child_comment_count > 2) {
            var contentItem = TextView(activityContext)
            contentItem.setTextColor(activityContext.resources.getColor(R.color.black3))
            var params = TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, ActivityUtils.dp2px(activityContext, 10.0f), 0, 0)
            contentItem.layoutParams = params
            contentItem.text = "查看全部评论 >"
            contentItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            contentItem.setTextColor(activityContext.resources.getColor(R.color.black3))
            comment.addView(contentItem)
        }



        when (items.get(position).sex) {
            0 -> {
                sexInfo!!.visibility = View.INVISIBLE
            }
            1 -> {
                sexInfo!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activityContext, R.mipmap.icon_male))
                sexInfo!!.visibility = View.VISIBLE
            }
            2 -> {
                sexInfo!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(activityContext, R.mipmap.icon_famale))
                sexInfo!!.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        Glide.with(activityContext).load(items.get(position).level_icon).into(levelIcon!!)

        // The row tap reports the top-level item. Taps on the visible reply container go to its
        // own listener and open the reply list instead.
        holder.itemView.setOnClickListener(CommentClickListener(1, position, this))
        headIcon!!.setOnClickListener(CommentClickListener(2, position, this))
        nikeName!!.setOnClickListener(CommentClickListener(3, position, this))

    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_comment
    }
}
