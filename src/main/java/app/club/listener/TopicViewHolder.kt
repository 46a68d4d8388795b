/*
 * Binds a TopicBean entry into a topic card. It sets the title text, loads the topic image through
 * Glide with a fade-in, and attaches two TopicCardClickListener instances that share the bean and
 * this holder.
 */
package app.club.listener

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.ViewHolder
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.TopicBean
import com.alsarex.cn.brand_union.R
import unnamed.TopicCardClickListener

class TopicViewHolder(view: View?, val context: Context) : ViewHolder(view) {
    override fun bind(list: List<*>, position: Int) {
        val any = list[position]
        // Entries of other types are skipped, which leaves any earlier text, image and listeners
        // in place.
        if (any is TopicBean) {
            val tvTopicTitle = itemView.findViewById<TextView>(R.id.tv_topic_title)
            val ivJoinTopic = itemView.findViewById<ImageView>(R.id.iv_join)
            val ivTopicImage = itemView.findViewById<ImageView>(R.id.iv_topic)
            tvTopicTitle.text = any.wordtopic_name
            Glide.with(context).load(any.wordtopic_image).transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(ivTopicImage)
            // 0: click on the whole card, 1: click on the join icon
            itemView.setOnClickListener(TopicCardClickListener(0, this, any))
            // The join icon gets its own listener with code 1, so taps on it are told apart from
            // taps elsewhere on the card.
            ivJoinTopic.setOnClickListener(TopicCardClickListener(1, this, any))
        }
    }
}
