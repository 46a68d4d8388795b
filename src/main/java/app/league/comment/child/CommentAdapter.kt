/*
 * Binds each top-level comment of a dynamic into a row: avatar, name, time, text, like state and
 * count, sex and level icons, and a nested block with up to two replies. Clicks go through one
 * CommentClickListener class whose kind code picks the action. The actions are toggling the like
 * over the network, opening the author's home page, or passing the row to the adapter's item
 * listener, which the hosting fragment sets. The dynamicId given at construction is sent with the
 * like request. The context is used to load resources and, in the like path, as the lifecycle the
 * request is bound to.
 */
package app.league.comment.child

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import app.network.ApiClient
import app.network.RequestParams
import app.api.CommunityApi
import app.tracking.ClubTracker
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.library.common.rx.RxLifecycleActivity
import com.makeramen.roundedimageview.RoundedImageView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import com.alsarex.cn.brand_union.R
import adapter.ViewHolder
import app.rx.IoToMainTransformer
import ui.BaseRecyclerAdapter
import app.user.UserStore

class CommentAdapter(val context: Context, val dynamicId: String): BaseRecyclerAdapter<CommentBean.CommentListBean>(context) {
    override fun getLayoutId(position: Int): Int {
        return R.layout.item_comment
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: ViewHolder, position: Int) {
        val contentText = holder.findView<TextView>(R.id.tv_nick_name)
        val riv = holder.findView<RoundedImageView>(R.id.iv_face)
        val lineLayout = holder.findView<LinearLayout>(R.id.ll_comment)
        val praiseImage = holder.findView<ImageView>(R.id.iv_like)
        val praiseCountText = holder.findView<TextView>(R.id.tv_like_count)
        val introduceText = holder.findView<TextView>(R.id.tv_content)
        val timeText = holder.findView<TextView>(R.id.tv_time)
        val sexImage = holder.findView<ImageView>(R.id.iv_sex)
        val ivLevel = holder.findView<ImageView>(R.id.iv_level)
        // Glide loads the avatar from the header field. The level icon is loaded the same way
        // further down.
        Glide.with(context).load(mList[position].header).into(riv)
        introduceText!!.text = mList[position].content
        contentText!!.text = mList[position].username
        timeText!!.text = mList[position].created
        praiseCountText!!.text = mList[position].like_count.toString()
        //点赞
        praiseImage.setImageDrawable(
            if (mList[position].islike == 0) androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_praise) else androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_praise_press)
        )
        // Kind 0 sends status "1" when islike is 0 and "0" otherwise, the opposite of the icon
        // state just set.
        praiseImage.setOnClickListener(CommentClickListener(0, position, this))
        //先清空,在添加
        lineLayout!!.removeAllViews()
        //构建回复控件
        mList[position].child_list.forEachIndexed { index, it ->
            if (index < 2) {
                // Only the first two entries of child_list get a view. Each one is a TextView of
                // at most two lines, ellipsized at the end, with a 10dp top margin.
                val textView = TextView(context)
                textView.maxLines = 2
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setTextColor(context.resources.getColor(R.color.black1))
                val mlp = TableLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                mlp.setMargins(0, ActivityUtils.dp2px(context, 10f), 0, 0)
                textView.layoutParams = mlp
                // The truncation writes back into the bean, and rebinding gives the same result.
                // For example, "abcdefghij" becomes "abcdefgh...", whose first 8 characters are
                // again "abcdefgh".
                if (it.username.length > 8) it.username = it.username.substring(
                    0, 8
                ) + "..."
                if (it.fromusername.length > 8) it.fromusername = it.fromusername.substring(
                    0, 8
                ) + "..."
                // isReply is true when fromusername is empty, and then only the author's name is
                // shown. Otherwise the line shows username, "回复" and fromusername, then " : " and
                // the content.
                val isReply = it.fromusername.isEmpty()
                val starName = StringBuilder()
                starName.append(if (isReply) it.username else it.username + ": 回复 " + it.fromusername)
                textView.text = "$starName : ${it.content}"
                lineLayout.addView(textView)
            }
        }
        //查看全部评论
        if (mList[position].child_comment_count > 0) {
            // Visibility depends on child_comment_count from the server, not on the size of
            // child_list. A tap on the block goes to OpenChildCommentListener.
            lineLayout.visibility = View.VISIBLE
            lineLayout.setOnClickListener(OpenChildCommentListener(this, position))
        } else {
            lineLayout.visibility = View.GONE
        }
        //显示查看全部评论
        if (mList[position].child_comment_count > 2) {
            // More than two child comments adds a bold trailing line after the two previews. For
            // example, a count of 5 shows two replies plus this line.
            val textView = TextView(context)
            textView.setTextColor(context.resources.getColor(R.color.black3))
            val mlp = TableLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mlp.setMargins(0, ActivityUtils.dp2px(context, 10f), 0, 0)
            textView.layoutParams = mlp
            textView.text = "查看全部评论" + " >"
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(context.resources.getColor(R.color.black3))
            lineLayout.addView(textView)
        }
        // Values other than 0, 1 and 2 leave the sex icon in whatever state the recycled view
        // held.
        when (mList[position].sex) {
            0 -> sexImage!!.visibility = View.INVISIBLE
            1 -> {
                sexImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_male))
                sexImage.visibility = View.VISIBLE
            }
            2 -> {
                sexImage!!.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_famale))
                sexImage.visibility = View.VISIBLE
            }
        }
        Glide.with(context).load(mList[position].level_icon).into(
            ivLevel
        )
        // The avatar, the name and the whole row get kinds 1, 2 and 3, each carrying the position
        // used by this bind.
        riv.setOnClickListener(CommentClickListener(1, position, this))
        contentText.setOnClickListener(CommentClickListener(2, position, this))
        holder.itemView.setOnClickListener(CommentClickListener(3, position, this))
    }
    /**
     * owner is held as Any. Each branch casts it to CommentAdapter, which smart-casts owner for
     * the rest of that branch.
     */
    private class CommentClickListener(
        private val kind: Int, //0点赞  1用户头像   2用户姓名
        private val position: Int, private val owner: Any
    ) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(v: View) {
            when (kind) {
                0 -> {
                    this.owner as CommentAdapter
                    // The request toggles the like: status is the opposite of the current islike.
                    // The call is tied to the lifecycle of the adapter's context, which must be an
                    // RxLifecycleActivity, and CommentLikeCallback receives the result.
                    val params = RequestParams()
                    params.params.put("dynamicid", owner.dynamicId)
                    params.params.put("commentid", owner.mList[position].commentid)
                    params.params.put("status", if (owner.mList[position].islike == 0) "1" else "0")
                    ApiClient.getInstance().createService(CommunityApi::class.java)
                        .likeDynamic(params.buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose((owner.context as RxLifecycleActivity).bindLifecycle())
                        .subscribe(CommentLikeCallback(owner, position))
                }
                1 -> {
                    this.owner as CommentAdapter
                    val user = UserStore.instance()
                    // Tapping your own avatar opens nothing, but the tap is still tracked under
                    // the comment-list source with the comment's id.
                    if (user.userId != owner.mList[position].userid) {
                        PersonalHomeActivity.launch(owner.mContext, owner.mList[position].userid)
                    }
                    ClubTracker.trackUserAvatarClick(
                        "评论列表", owner.mList[position].commentid
                    )
                }
                2 -> {
                    this.owner as CommentAdapter
                    val user = UserStore.instance()
                    // Same profile rule as the avatar, without the tracking call.
                    if (user.userId != owner.mList[position].userid) {
                        PersonalHomeActivity.launch(owner.mContext, owner.mList[position].userid)
                    }
                }
                3 -> {
                    this.owner as CommentAdapter
                    // A row tap goes to the adapter's listener when one is set.
                    // DynamicCommentFragment sets that listener to start a reply to this comment.
                    val listener = owner.listener
                    listener?.onItemClick(position, owner.mList[position])
                }
            }
            // Every kind is reported to the analytics helper, including a tap where the profile
            // launch was skipped.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
