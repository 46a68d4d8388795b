/*
 * Binds mood feed entries to RecyclerView rows. Each row shows images loaded by Glide, the date,
 * mood name, text, author, like state and comment count. Taps on the praise area, avatar, nickname
 * and whole row go to ItemClickListener with codes 0 to 3 and the row position. A partial bind
 * with the "like" payload redraws only the like icon and count, so a like toggle refreshes a row
 * without reloading its images.
 */
package app.find.moodtopic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.alsarex.brand.garromex.entity.MoodTopicBean
import com.alsarex.cn.brand_union.R
import app.mood.resources.MoodResources

class MoodTopicAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * getItemCount and every bind index this list by position, so a change must reach it before the
   * matching notify call.
   */
  var list: MutableList<MoodTopicBean.ListBean> = mutableListOf<MoodTopicBean.ListBean>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return MoodViewHolder(
      LayoutInflater.from(context).inflate(R.layout.item_mood_topic, parent, false)
    )
  }

  override fun getItemCount(): Int {
    return list.size
  }


  /**
   * New listeners are made on each full bind and keep the position they were bound with. After
   * inserts or removals, rows must be rebound for taps to reach the right entry.
   */
  fun bindItem(holder: MoodViewHolder, position: Int) {
    Glide.with(context).load(list[position].big_icon).into(holder.moodBg)
    Glide.with(context).load(list[position].icon).into(holder.moodIcon)
    Glide.with(context).load(list[position].header).into(holder.faceImage)
    holder.date.text = ActivityUtils.formatTime(list[position].create_at)
    holder.moodName.text = list[position].name
    // A mood name missing from the color map leaves the text color unchanged.
    MoodResources.moodColorByLabel[list[position].name]?.let {
      holder.moodName.setTextColor(context.getResources().getColor(it))
    }
    holder.contentText.text = list[position].describe
    holder.nickName.text = list[position].username
    holder.praiseLayout.setOnClickListener(ItemClickListener(0, position, this))
    holder.faceImage.setOnClickListener(ItemClickListener(1, position, this))
    holder.nickName.setOnClickListener(ItemClickListener(2, position, this))
    holder.itemView.setOnClickListener(ItemClickListener(3, position, this))
    bindLikeState(holder, position)
    // Zero comments shows a fixed label instead of a number. For example, 5 shows "5".
    if (list[position].comment_count == 0) {
      holder.commentCount.text = "回复"
    } else {
      holder.commentCount.text = list[position].comment_count.toString()
    }
  }


  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    bindItem(holder as MoodViewHolder, position)
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int,
    payloads: MutableList<Any>
  ) {
    // An empty payload list falls back to a full bind. Otherwise only the first payload is read,
    // and it must be a String or the cast throws. "like" redraws the like state, and any other
    // string leaves the row unchanged.
    if (payloads.isEmpty()) {
      bindItem(holder as MoodViewHolder, position)
    } else {
      when (payloads[0] as String) {
        "like" -> bindLikeState(holder as MoodViewHolder, position)
      }
    }
  }

  /**
   * state picks the icon set. States 2 and 3 use their own icons and show "抱抱" at zero likes; any
   * other state uses the default icons and "赞". islike 0 picks the plain icon, and any other value
   * the pressed one. Example: state 3, islike 1, fabulous 0 gives icon_praise3_press and "抱抱";
   * with fabulous 12 it shows "12".
   */
  fun bindLikeState(holder: MoodViewHolder, position: Int) {
    when (list[position].state) {
      2 -> {
        holder.praiseIcon.setImageDrawable(
          AppCompatResources.getDrawable(
            context, if (list[position].islike == 0) R.mipmap.icon_praise2 else R.mipmap.icon_praise2_press
          )
        )
        if (list[position].fabulous == 0) {
          holder.likeCount.text = "抱抱"
        } else {
          holder.likeCount.text = list[position].fabulous.toString()
        }

      }
      3 -> {
        holder.praiseIcon.setImageDrawable(
          AppCompatResources.getDrawable(
            context, if (list[position].islike == 0) R.mipmap.icon_praise3 else R.mipmap.icon_praise3_press
          )
        )
        if (list[position].fabulous == 0) {
          holder.likeCount.text = "抱抱"
        } else {
          holder.likeCount.text = list[position].fabulous.toString()
        }
      }
      else -> {
        holder.praiseIcon.setImageDrawable(
          AppCompatResources.getDrawable(
            context, if (list[position].islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press
          )
        )
        if (list[position].fabulous == 0) {
          holder.likeCount.text = "赞"
        } else {
          holder.likeCount.text = list[position].fabulous.toString()
        }
      }
    }

  }

  /**
   * Finds each row view once per holder, so every bind reuses the same references.
   */
  class MoodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val moodBg: ImageView = itemView.findViewById(R.id.iv_mood_bg)
    val date: TextView = itemView.findViewById(R.id.tv_date)
    val nickName: TextView = itemView.findViewById(R.id.tv_nick_name)
    val moodIcon: ImageView = itemView.findViewById(R.id.iv_mood)
    val moodName: TextView = itemView.findViewById(R.id.tv_mood)
    val contentText: TextView = itemView.findViewById(R.id.tv_mood_content)
    val faceImage: RoundedImageView = itemView.findViewById(R.id.iv_face)
    val praiseLayout: LinearLayout = itemView.findViewById(R.id.ll_praise)
    init {
      val replyLayout: LinearLayout = itemView.findViewById(R.id.ll_reply)
    }
    val praiseIcon: ImageView = itemView.findViewById(R.id.iv_praise)
    init {
      val replyIcon: ImageView = itemView.findViewById(R.id.iv_reply)
    }
    val likeCount: TextView = itemView.findViewById(R.id.tv_like)
    val commentCount: TextView = itemView.findViewById(R.id.tv_comment)
  }
}
