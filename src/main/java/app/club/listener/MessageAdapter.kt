/*
 * Renders the user's notification list, one item_message row per MessageBean.MsgListBean, and
 * picks texts, visible widgets and tap targets from each message's string type code. Type 6 is a
 * new follower and gets a follow-back button. Types 2 and 3 show the dynamic's picture, and types
 * 4 and 5 show the dynamic's text instead. A row tap posts markMessageRead for the message id
 * before navigating, and the result goes to ReadCallback with this adapter and the position.
 * Follow-back requests go through AttentionCallback, and setFollowState paints the button from an
 * is_attention flag.
 */
package app.club.listener

import adapter.ViewHolder
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.api.CommunityApi
import app.network.ApiClient
import app.network.RequestParams
import app.rx.IoToMainTransformer
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.MessageBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import com.alsarex.cn.brand_union.R
import ui.BaseRecyclerAdapter

class MessageAdapter(val context: Context) :
    BaseRecyclerAdapter<MessageBean.MsgListBean>(context) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_message
    }

    /**
     * Every visibility is set again on each bind, so a reused row does not keep widgets from its
     * previous message type.
     */
    override fun bindItem(holder: ViewHolder, position: Int) {
        val iv = holder.findView<ImageView>(R.id.iv_face)
        val tvName = holder.findView<TextView>(R.id.tv_name)
        val tvContent = holder.findView<TextView>(R.id.tv_content)
        val tvTime = holder.findView<TextView>(R.id.tv_time)
        val ivPic = holder.findView<ImageView>(R.id.iv_pic)
        val ivSex = holder.findView<ImageView>(R.id.iv_sex)
        val ivLevel = holder.findView<ImageView>(R.id.iv_level)
        val tvFollow = holder.findView<TextView>(R.id.tv_follow)
        val tvLikeText = holder.findView<TextView>(R.id.iv_like_text)
        val ivPoint = holder.findView<ImageView>(R.id.iv_red_point)

        tvName.text = mList[position].fromuseriname
        Glide.with(context)
            .load(mList[position].fromuserheader)
            .into(iv)
        // Any sex value other than 1, 2 or 0 leaves the icon's drawable and visibility as they
        // were.
        when (mList[position].sex) {
            "1" -> {
                ivSex.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_male))
                ivSex.visibility = View.VISIBLE
            }

            "2" -> {
                ivSex.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_famale))
                ivSex.visibility = View.VISIBLE
            }

            "0" -> {
                // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift
                // when the sex is hidden.
                ivSex.visibility = View.INVISIBLE
            }
        }
        // Only unread messages ("0") show the red dot. Any other isread value leaves the dot
        // unchanged.
        when (mList[position]?.isread) {
            "0" -> ivPoint?.visibility = View.VISIBLE
            "1" -> ivPoint?.visibility = View.GONE
        }
        Glide.with(context)
            .load(mList[position].level_icon)
            .into(ivLevel)
        // Types 2 and 3 prefix the time with an action phrase and show the picture. Types 4 and 5
        // put a fixed phrase in the content line and the dynamic text in the like text view. Type
        // 6 shows only the follow button. Other type codes change none of these widgets.
        when (mList[position].type) {
            "2" -> {
                tvContent.text = mList[position].dynamic_content
                tvTime.text = "评论了我的动态" + mList[position].created
                tvFollow.visibility = View.GONE
                ivPic.visibility = View.VISIBLE
                tvLikeText.visibility = View.GONE
                Glide.with(context)
                    .load(mList[position].pic)
                    .into(ivPic)
            }
            "3" -> {
                tvContent.text = mList[position].dynamic_content
                tvTime.text = "回复了你的评论" + mList[position].created
                tvFollow.visibility = View.GONE
                ivPic.visibility = View.VISIBLE
                tvLikeText.visibility = View.GONE
                Glide.with(context)
                    .load(mList[position].pic)
                    .into(ivPic)
            }
            "4" -> {
                tvContent.text = "赞了你的动态"
                tvTime.text = mList[position].created
                tvFollow.visibility = View.GONE
                ivPic.visibility = View.GONE
                tvLikeText.visibility = View.VISIBLE
                tvLikeText.text = mList[position].dynamic_content
            }
            "5" -> {
                tvContent.text = "赞了你的回复"
                tvTime.text = mList[position].created
                tvFollow.visibility = View.GONE
                ivPic.visibility = View.GONE
                tvLikeText.visibility = View.VISIBLE
                tvLikeText.text = mList[position].dynamic_content
            }
            "6" -> {
                tvContent.text = "关注了你"
                tvTime.text = mList[position].created
                tvFollow.visibility = View.VISIBLE
                ivPic.visibility = View.GONE
                tvLikeText.visibility = View.GONE
                // The button is painted from the server flag at bind time.
                setFollowState(tvFollow, mList[position].is_attention)
                tvFollow.setOnClickListener {
                    // When the user already follows back, a tap does nothing. Otherwise it sends
                    // status 1 with the sender's id.
                    if (mList[position].is_attention != "1") {
                        val bean = mList[position]
                        val request = RequestParams()
                        request.params.put("touserid", bean.fromuserid)
                        request.params.put("status", 1)
                        ApiClient.getInstance().createService(CommunityApi::class.java)
                            .followUser(request.build())
                            .compose(IoToMainTransformer())
                            .subscribe(AttentionCallback(this@MessageAdapter, position, tvFollow))
                    }
                }
            }
        }
        // The read request is fired and not awaited, so navigation starts at once whatever its
        // outcome.
        holder.itemView.setOnClickListener {
            // mark the message as read before opening its target
            val request = RequestParams()
            request.params.put("msgid", mList[position]?.id)
            ApiClient.getInstance().createService(CommunityApi::class.java)
                .markMessageRead(request.build())
                .compose(IoToMainTransformer())
                .subscribe(ReadCallback(this@MessageAdapter, position))
            when (mList[position].type) {
                "6" -> PersonalHomeActivity.launch(context, mList[position].fromuserid)
                else -> {
                    // An empty dynamicid or a dynamic_status of "0" is treated as a deleted
                    // dynamic, which shows a short toast instead of opening anything.
                    if (mList[position].dynamicid != "" && mList[position].dynamic_status != "0") {
                        // The detail type comes from the message itself. A dynamicimageid other
                        // than "0" gives 2, and that wins even if a video URL is present.
                        // Otherwise a blank or null videoUrl gives 0, and any video URL gives 1,
                        // the same value the video holder passes. For example, image id "0" with a
                        // video URL gives 1.
                        var type = 1
                        if ("0" != mList[position].dynamicimageid) {
                            type = 2
                        } else {
                            if (mList[position].videoUrl.isNullOrBlank()) {
                                type = 0
                            }
                        }
                        DynamicDetailActivity.start(context, mList[position].dynamicid, type)
                    } else {
                        Toast.makeText(context.applicationContext, "该动态已删除", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
        // The avatar and the name open the sender's home page regardless of the message type.
        iv.setOnClickListener { PersonalHomeActivity.launch(context, mList[position].fromuserid) }
        tvName.setOnClickListener { PersonalHomeActivity.launch(context, mList[position].fromuserid) }
    }

    /**
     * A value of exactly "1" means already following and shows the followed style. Any other
     * value, including an empty string, shows the follow style.
     */
    fun setFollowState(tvFollow: TextView?, isAttention: String) {
        if (isAttention == "1") {
            tvFollow?.text = "已关注"
            tvFollow?.setTextColor(context.resources.getColor(R.color.black2))
            tvFollow?.setBackgroundResource(R.drawable.shape_message_followed)
        } else {
            tvFollow?.text = "+ 关注"
            tvFollow?.setTextColor(context.resources.getColor(R.color.white))
            tvFollow?.setBackgroundResource(R.drawable.shape_message_follow)
        }
    }
}
