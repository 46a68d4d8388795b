/*
 * Shows each child comment reply as a list row and handles clicks on that row. bindItem fills the
 * row from mList[position]. It attaches a ChildCommentClickListener to the like icon, the avatar,
 * the nickname and the whole row, each with a type code and the bound position. A like click sends
 * a signed toggle request, and ChildLikeCallback then updates the item and calls notifyItemChanged
 * so that bindItem redraws the row. The adapter's context must be an RxLifecycleActivity, because
 * the like request is bound to that activity.
 */
package app.league.comment.child

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.brand.garromex.league.PersonalHomeActivity
import com.alsarex.cn.brand_union.R
import com.library.common.rx.RxLifecycleActivity
import adapter.ViewHolder
import app.api.CommunityApi
import app.network.ApiClient
import app.network.RequestParams
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import app.tracking.ClubTracker
import ui.BaseRecyclerAdapter
import app.user.UserStore
import java.util.concurrent.ExecutorService

/**
 * 子评论适配器
 */
class ChildCommentAdapter(context: Context) : BaseRecyclerAdapter<CommentChildBean.ChildListBean>(context) {

    override fun bindItem(holder: ViewHolder, position: Int) {

        val tvNickName = holder.findView<TextView>(R.id.tv_nick_name)
        val ivFace = holder.findView<RoundedImageView>(R.id.iv_face)
        val llComment = holder.findView<LinearLayout>(R.id.ll_comment)
        val ivLike = holder.findView<ImageView>(R.id.iv_like)
        val tvLikeCount = holder.findView<TextView>(R.id.tv_like_count)
        val tvContent = holder.findView<TextView>(R.id.tv_content)
        val tvTime = holder.findView<TextView>(R.id.tv_time)
        val ivLevel = holder.findView<ImageView>(R.id.iv_level)

        Glide.with(mContext).load(mList[position].header).into(ivFace)

        tvNickName.text = mList[position].username //用户昵称
        tvTime.text = mList[position].created //创建时间
        tvLikeCount.text = mList[position].like_count.toString() //点赞数

        // islike 0 means not liked, so the plain praise icon shows; any other value shows the
        // pressed icon.
        val likeIcon = if (mList[position].islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press
        ivLike.setImageDrawable(AppCompatResources.getDrawable(mContext, likeIcon))

        // Type codes are 0 for like, 1 for avatar, 2 for nickname and 3 for the whole row; the
        // position passed here is the index the click later reads from mList.
        ivLike.setOnClickListener(ChildCommentClickListener(type = 0, position = position, owner = this))

        val ivSex = holder.findView<ImageView>(R.id.iv_sex)
        val sex = mList[position].sex
        // sex 0 hides the icon with INVISIBLE, so the row keeps its layout space; 1 and 2 pick the
        // two gender icons; any other value leaves the view as it was last bound.
        if (sex == 0) {
            ivSex.visibility = View.INVISIBLE
        } else if (sex == 1) {
            ivSex.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_male))
            ivSex.visibility = View.VISIBLE
        } else if (sex == 2) {
            ivSex.setImageDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_famale))
            ivSex.visibility = View.VISIBLE
        }

        Glide.with(mContext).load(mList[position].level_icon).into(ivLevel)

        //判断是否是二级回复
        tvContent.text = if (mList[position].fromusername.isEmpty()) {
            mList[position].content //评论内容
        } else {
            // A non-empty fromusername marks a reply to another user, e.g. fromusername "A" and
            // content "hi" give "回复 A : hi".
            StringBuilder("回复 ")
                .append(mList[position].fromusername)
                .append(" : ")
                .append(mList[position].content).toString() //二级回复评论内容
        }

        ivFace.setOnClickListener(ChildCommentClickListener(type = 1, position = position, owner = this))
        tvNickName.setOnClickListener(ChildCommentClickListener(type = 2, position = position, owner = this))
        holder.itemView.setOnClickListener(ChildCommentClickListener(type = 3, position = position, owner = this))
    }

    override fun getLayoutId(viewType: Int) = R.layout.item_child_comment

    // 子评论的点击监听
    class ChildCommentClickListener(private val type: Int,
                                    private val position: Int,
                                    private val owner: Any) : View.OnClickListener {

        override fun onClick(view: View) {

            // The adapter is recovered by casting owner, so owner must be a ChildCommentAdapter.
            val adapter = owner as ChildCommentAdapter

            when (type) {
                0 -> {
                    //点赞
                    val dynamicid = adapter.mList[position].dynamicid
                    val params = RequestParams()
                    params.paramMap["dynamicid"] = dynamicid
                    params.paramMap["commentid"] = adapter.mList[position].id
                    // status asks the server for the opposite of the current state: islike 0 sends
                    // "1" to like, and any other value sends "0" to unlike.
                    params.paramMap["status"] = if (adapter.mList[position].islike == 0) "1" else "0" // 0未点赞 1.已点赞

                    val likeCall = ApiClient.getInstance()
                            .createService(CommunityApi::class.java)
                            .likeDynamic(params.buildSignedParams())

                    val ioExecutor: ExecutorService = IoThreadPool.executor

                    // The item is not changed here; ChildLikeCallback flips islike and like_count
                    // only after the server reports success.
                    likeCall.compose(IoToMainTransformer())
                            .compose((adapter.mContext as RxLifecycleActivity).bindLifecycle())
                            .subscribe(ChildLikeCallback(adapter, position))

                }

                1 -> {
                    val userId = UserStore.instance().userId
                    // Tapping your own avatar opens nothing, but the tracking call below runs in
                    // either case.
                    if (userId != adapter.mList[position].userid) {
                        PersonalHomeActivity.launch(adapter.mContext, adapter.mList[position].userid)
                    }
                    //追踪
                    ClubTracker.trackUserAvatarClick("评论列表", adapter.mList[position].commentid)
                }

                2 -> {

                    val curMember = UserStore.instance().userId
                    // Same own-profile check as the avatar click, but without tracking.
                    if (curMember != adapter.mList[position].userid) {
                        PersonalHomeActivity.launch(adapter.mContext, adapter.mList[position].userid)
                    }
                }

                // Row clicks go to the adapter's listener together with the item; nothing happens
                // if no listener is set.
                3 -> adapter.listener?.onItemClick(position, adapter.mList[position])

                else -> throw NullPointerException()
            }

        }
    }
}
