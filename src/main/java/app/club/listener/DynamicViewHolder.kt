/*
 * Binds one feed post into a row: author name, avatar, school, location, sex, level icon, topic
 * and club tags, and the share, comment and like counts. Subclasses supply bindFooter, which bind
 * calls last. Clicks on the name, avatar, share button, tags and more icon go to separate listener
 * objects that receive this holder and the post. The like button sends its own request here and
 * hands the reply to LikeCallback. shareDynamic and bindShareCount both write tv_share, so the
 * share count can be raised and redrawn without a full rebind.
 */
package app.club.listener

import unnamed.ListItemClickListener

import unnamed.DynamicListClickListener

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import adapter.ViewHolder
import app.api.CommunityApi
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.tracking.ClubTracker
import app.user.UserStore
import app.utils.sdk.AppHelpers
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R

/**
 * displayMode chooses the tracking call for like clicks: 1 logs through trackBrandActivityClick,
 * and any other value logs through trackDynamicListClick.
 */
abstract class DynamicViewHolder(itemView: View?, val context: Context, val displayMode: Int) : ViewHolder(itemView) {

    /**
     * Items that are not DynamicListBean are skipped, and the recycled views keep their old
     * content.
     */
    override fun bind(list: List<*>, position: Int) {
        val item = list[position]
        if (item is DynamicListBean) {
            val dynamic = item

            val tvName = findView<TextView>(R.id.tv_name)
            val ivHead = findView<ImageView>(R.id.iv_face)
            val tvSchoolName = findView<TextView>(R.id.tv_school_name)
            val tvAddress = findView<TextView>(R.id.tv_position)
            val tvShare = findView<TextView>(R.id.tv_share)
            val tvMsg = findView<TextView>(R.id.tv_comment)
            val ivMore = findView<ImageView>(R.id.iv_more)
            val level = findView<ImageView>(R.id.iv_level)

            tvName.text = dynamic.username
            // A null or empty school_name is replaced by "还没有认证学校".
            tvSchoolName.text = if (dynamic.school_name.isNullOrEmpty()) "还没有认证学校" else dynamic.school_name
            // An empty address hides the location view instead of leaving a blank line.
            if (dynamic.address.isEmpty()) {
                tvAddress.visibility = View.GONE
            } else {
                tvAddress.visibility = View.VISIBLE
                tvAddress.text = dynamic.address
            }
            bindShareCount(dynamic)
            // A comment count of zero shows the label "评论" instead of 0.
            tvMsg.text = if (dynamic.comment_count == 0) "评论" else dynamic.comment_count.toString()
            Glide.with(context)
                .load(dynamic.header)
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in))
                .into(ivHead)

            // The first argument tells the shared listener which view was tapped: 0 for the name,
            // 1 for the avatar and 2 for the share button below.
            tvName.setOnClickListener(DynamicListClickListener(0, this, dynamic))
            ivHead.setOnClickListener(DynamicListClickListener(1, this, dynamic))
            bindLikeButton(dynamic)
            val ivSex = findView<ImageView>(R.id.iv_sex)
            when (dynamic.sex) {
                1 -> {
                    ivSex.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_male))
                    ivSex.visibility = View.VISIBLE
                }
                2 -> {
                    ivSex.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.mipmap.icon_famale))
                    ivSex.visibility = View.VISIBLE
                }
                0 -> ivSex.visibility = View.GONE
            }

            Glide.with(context).load(dynamic.level_icon).into(level)
            // The more icon appears only on posts whose userid differs from the signed-in user's
            // id.
            if (UserStore.getInstance().userId != dynamic.userid) {
                ivMore.visibility = View.VISIBLE
            } else {
                ivMore.visibility = View.GONE
            }

            val llTag = findView<LinearLayout>(R.id.ll_tag)

            val tvTopic = findView<TextView>(R.id.tv_topic)
            val tvClub = findView<TextView>(R.id.tv_club)
            tvTopic.text = dynamic.wordtopic_name
            tvClub.text = dynamic.societies_title

            tvTopic.setOnClickListener(ListItemClickListener(0, this, dynamic))
            tvClub.setOnClickListener(ListItemClickListener(1, this, dynamic))

            //存在话题数据
            if (dynamic.wordtopic_name.isNullOrBlank() && dynamic.societies_title.isNullOrBlank()) {
                llTag.visibility = View.GONE
            } else {
                if (dynamic.wordtopic_name.isNullOrBlank() && !dynamic.societies_title.isNullOrBlank()) {
                    llTag.visibility = View.VISIBLE
                    tvClub.visibility = View.VISIBLE
                    tvTopic.visibility = View.GONE
                } else if (!dynamic.wordtopic_name.isNullOrBlank() && dynamic.societies_title.isNullOrBlank()) {
                    llTag.visibility = View.VISIBLE
                    tvClub.visibility = View.GONE
                    tvTopic.visibility = View.VISIBLE
                } else {
                    if (!dynamic.wordtopic_name.isNullOrBlank() && !dynamic.societies_title.isNullOrBlank()) {
                        llTag.visibility = View.VISIBLE
                        tvClub.visibility = View.VISIBLE
                        tvTopic.visibility = View.VISIBLE

                        //如果一行放不下两个TextView, 让 LinearLayout 横向改纵向显示
                        //需要 post 子view的宽才有值
                        tvClub.post(TopicTagLayouter(this, tvTopic, tvClub, llTag))
                    }
                }
            }

            ivMore.setOnClickListener(DynamicMoreClickListener(this, dynamic))

            tvShare.setOnClickListener(DynamicListClickListener(2, this, dynamic))

            bindFooter(dynamic)
        }
    }

    abstract fun bindFooter(dynamic: DynamicListBean)

    /**
     * Zero shares shows the label "分享"; otherwise the number is shown, so 7 shows "7".
     */
    fun bindShareCount(dynamic: DynamicListBean) {
        val tvShare = findView<TextView>(R.id.tv_share)
        tvShare.text = if (dynamic.share_count_num == 0) "分享" else dynamic.share_count_num.toString()
    }

    /**
     * The count is raised and shown before the request is sent, and ShareCallback does nothing
     * with the reply, so the shown number does not depend on the server. For example,
     * share_count_num 0 becomes 1, and the view shows "1" rather than "分享".
     */
    fun shareDynamic(dynamic: DynamicListBean) {
        val tvShare = findView<TextView>(R.id.tv_share)
        dynamic.share_count_num = dynamic.share_count_num + 1
        tvShare.text = dynamic.share_count_num.toString()

        val params = RequestParams()
        params.paramMap.put("dynamicid", dynamic.dynamic_id)
        ApiClient.getInstance().createService(CommunityApi::class.java)
                .shareDynamic(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .subscribe(ShareCallback())
    }

    fun bindLikeButton(dynamic: DynamicListBean) {
        val like = findView<TextView>(R.id.tv_like)
        // A like_count string that contains "万" is shown as it is. Otherwise like_count_num is
        // used, with 0 shown as "点赞"; for example, 12 shows "12".
        like.text = when {
            dynamic.like_count.contains("万") -> dynamic.like_count
            dynamic.like_count_num == 0 -> "点赞"
            else -> dynamic.like_count_num.toString()
        }

        // An islike of 1 selects the pressed icon. setBounds is needed because
        // setCompoundDrawables draws with the bounds as they are given, unlike the
        // WithIntrinsicBounds variant.
        val drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, if (dynamic.islike == 1)R.mipmap.icon_praise_press else R.mipmap.icon_praise)
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        like.setCompoundDrawables(drawable, null, null, null)

        like.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val context = context
                // When isSettingEnabled returns false, no request is sent and LoginActivity opens
                // instead.
                if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    val params = RequestParams()
                    params.paramMap.put("dynamicid", dynamic.dynamic_id)
                    // The requested status is the opposite of the current islike: 1 becomes 0, and
                    // any other value becomes 1.
                    val status = if (dynamic.islike == 1)0 else 1

                    // status is added through putAndResolve rather than paramMap.put, and its
                    // return value is cast to CommunityApi to issue likeDynamic.
                    val observable = (AppHelpers.putAndResolve(params.paramMap, "status", status, CommunityApi::class.java) as CommunityApi)
                            .likeDynamic(params.buildSignedParams())
                    // LikeCallback gets this holder, the post and the like view so it can handle
                    // the reply.
                    AppHelpers.applyTransformer(observable)
                            .subscribe(LikeCallback(this@DynamicViewHolder, dynamic, like))
                } else {
                    LoginActivity.start(context)
                }

                // Tracking runs on every click in either branch above and reads islike as it
                // stands right now: an islike of 1 logs "赞", and any other value logs "取消赞".
                if (displayMode != 1) {
                    if (dynamic.islike == 1){
                        ClubTracker.trackDynamicListClick("赞", dynamic);
                    }else{
                        ClubTracker.trackDynamicListClick("取消赞", dynamic);
                    };
                } else {
                    if (dynamic.islike == 1){
                        ClubTracker.trackBrandActivityClick("赞", dynamic);
                    }else{
                        ClubTracker.trackBrandActivityClick("取消赞", dynamic);
                    };
                }
            }
        })
    }

    /**
     * Failures are ignored, and isSuccess is evaluated without its result being used.
     */
    class ShareCallback : ResponseObserver<Any>() {
        override fun onFailure(t: Throwable?) {}
        override fun onSuccess(response: BaseResponse<Any>?) {
            response?.isSuccess()
        }
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
