/*
 * Shows one community post in detail and lets the user comment on it, reply to comments, like it
 * and share it. initView reads the post id and layout type from the launching Intent, wires the
 * click listeners, the comment input and a keyboard listener, and embeds the comment list
 * fragment. initData then fetches the post and fills the author header, a body chosen by type, the
 * counters and a topic/society footer. Until that request succeeds, dynamicBean is unset and the
 * click branches that need it return early. The reply fields are reset whenever the keyboard hides
 * and are read when a comment is sent.
 */
package com.alsarex.brand.garromex.league

import unnamed.DynamicItemClickListener

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.league.view.RoundCornerImageView
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R
import app.club.ui.DynamicAuthorClickListener
import app.club.ui.DynamicCommentCallback
import app.club.ui.DynamicLikeObserver
import app.club.ui.DynamicMoreClickListener
import app.club.ui.DynamicPicLoader
import app.club.ui.DynamicShareListener
import app.club.ui.DynamicVideoClickListener
import app.club.ui.TagWidthAdjuster
import app.comment.child.DynamicCommentFragment
import app.ui.binding.DetailPageBinding2
import app.callback.ShareDialog
import app.model.LabeledCount
import app.model.NamedItem
import app.model.NamedLabel
import app.keyboard.KeyboardVisibilityHelper
import app.keyboard.SimpleTextWatcher
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.tracking.ClubTracker
import app.rx.IoToMainTransformer
import app.utils.sdk.AppHelpers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The binding is typed as the generic ViewBinding, so every method casts it to DetailPageBinding2
 * before touching views; createBinding is what makes that cast hold.
 */
class DynamicDetailActivity : BaseActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Chooses the body built in initData: 0 builds a column of pictures, 1 a video cover, 2 a text
     * card on a preset background, and any other value builds no body at all.
     */
    var dynamicType = 0
    /**
     * Assigned only by a successful detail request; the onClick branches check isInitialized
     * first, while recordShare reads it directly and so must not run before that request has
     * delivered.
     */
    lateinit var dynamicBean: DynamicListBean

    /** The loaded detail, or null until initData's request has delivered it. */
    val dynamicData: DynamicListBean?
        get() = if (::dynamicBean.isInitialized) dynamicBean else null
    /**
     * Read from the "dynamicid" extra and sent as the post id in the detail, comment and share
     * requests.
     */
    @JvmField var dynamicId: String = ""
    /**
     * Sent as commentid only when replyType is 1; the keyboard listener sets it back to "0".
     */
    var commentId = "0"
    var replyTo = ""
    var position = 0
    var replyType = 0 //0:评论动态， 1：回复评论
    var commentPosition = 0 //评论的位置从0开始
    lateinit var commentFragment: DynamicCommentFragment

    override fun createBinding(): ViewBinding {
        return DetailPageBinding2.inflate(layoutInflater)
    }

    override fun initView() {
        eventBusEnabled = true
        // initData builds its request from this id, so this assignment must happen before initData
        // runs.
        dynamicId = intent.getStringExtra("dynamicid").toString()
        dynamicType = intent.getIntExtra("dynamicType", DEFAULT_TYPE)
        position = intent.getIntExtra("position", 0)
        val binding = binding as DetailPageBinding2
        binding.statusView.title.text = "详情"
        binding.statusView.rightImage.setOnClickListener(this)
        binding.followButton.setOnClickListener(this)
        binding.nameText.setOnClickListener(this)
        binding.descText.setOnClickListener(this)

        binding.countText.setOnClickListener(this)
        binding.commentInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // At 80 or more characters a toast appears on every further change; the text
                // itself is left as typed.
                if (s?.length!! >= 80) {
                    Toast.makeText(applicationContext, "评论字数不能超过80哦~",Toast.LENGTH_SHORT).show()
                }
            }
        })
        KeyboardVisibilityHelper(this).listener = object : KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardShown() {}
            // Hiding the keyboard drops any reply in progress: the text is cleared, the hint
            // restored and replyType set to 0, so the next send comments on the post itself rather
            // than on a comment.
            override fun onKeyboardHidden() {
                replyType = 0
                val binding = binding as DetailPageBinding2
                binding.commentInput.hint = "请输入评论内容..."
                binding.commentInput.text.clear()
                replyTo = ""
                commentId = "0"
                commentPosition = 0
            }
        }
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // The fragment gets the activity's dynamicid (its own dynamicId is still null inside
        // apply), so it lists comments for this dynamic.
        commentFragment = DynamicCommentFragment().apply {
            arguments = Bundle().apply {
                putString("dynamicid", this@DynamicDetailActivity.dynamicId)
                putString("param2", "")
            }
        }
        // replace removes whatever fragment already sits in fl_comment, so the comment list is
        // never stacked twice in that container.
        transaction.replace(R.id.fl_comment, commentFragment)
        transaction.commit()
    }

    /**
     * Fetches the post with signed parameters; the response is delivered on the main thread and is
     * tied to this activity's lifecycle through bindLifecycle.
     */
    override fun initData() {
        val params = RequestParams()
        params.paramMap.put("dynamicid", dynamicId)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getDynamicDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<DynamicListBean>() {
                override fun onSuccess(t: BaseResponse<DynamicListBean>?) {
                    // A null response or null data leaves the screen as inflated and dynamicBean
                    // unset, so the guarded clicks keep returning early.
                    if (t?.getData() != null) {
                        val data: DynamicListBean = t.getData()!!
                        // Storing the bean first is what unlocks the comment, send, share and like
                        // clicks.
                        dynamicBean = data;
                        val binding2 = binding as DetailPageBinding2
                        when (dynamicType) {
                            0 -> {
                                // 图片列表布局
                                binding2.actionRow.visibility = View.VISIBLE
                                if (data.content.isNullOrEmpty()) {
                                    binding2.timeText.visibility = View.GONE
                                } else {
                                    binding2.timeText.visibility = View.VISIBLE
                                    binding2.timeText.text = data.content
                                }
                                val videoTagList = ArrayList<ImageView>()
                                val tagLayout = binding2.actionRow

                                // One rounded image view is made per pic_list entry, full width
                                // with a 10 dp gap above it; a null list adds no views.
                                if (data.pic_list!= null) {
                                    for (content in data.pic_list!!) {
                                        val imageView = RoundCornerImageView(this@DynamicDetailActivity)
                                        // The corner radius and top margin are 10, converted by
                                        // ActivityUtils.dp2px against this context.
                                        imageView.setRadius(ActivityUtils.dp2px(this@DynamicDetailActivity, 10f))
                                        val layoutParams = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        layoutParams.topMargin = ActivityUtils.dp2px(this@DynamicDetailActivity, 10f)
                                        imageView.setLayoutParams(layoutParams)
                                        videoTagList.add(imageView)
                                    }
                                }
                                for (tagView in videoTagList) {
                                    tagLayout.addView(tagView)
                                }
                                // post queues DynamicPicLoader behind the pending layout, so it
                                // runs once the views just added are attached to the row; it gets
                                // the same list to load pictures into.
                                tagLayout.post(DynamicPicLoader(this@DynamicDetailActivity, data, videoTagList))
                            }

                            1 -> {
                                // 视频布局
                                binding2.bodyLayout.visibility = View.VISIBLE
                                if (data.content.isNullOrEmpty()) {
                                    binding2.timeText.visibility = View.GONE
                                } else {
                                    binding2.timeText.visibility = View.VISIBLE
                                    binding2.timeText.text = data.content
                                }
                                binding2.moreIcon.setOnClickListener(DynamicVideoClickListener(this@DynamicDetailActivity, data))
                                // Glide's frame option takes microseconds, so 1000000L shows the
                                // frame one second into the video as the cover.
                                Glide.with(this@DynamicDetailActivity)
                                    .setDefaultRequestOptions(
                                        RequestOptions().frame(1000000L)
                                    )
                                    .load(data.videoUrl)
                                    .into(binding2.moreIcon)
                            }

                            2 -> {
                                binding2.bottomBar.visibility = View.VISIBLE
                                binding2.titleText.text = data.content

                                var backgroundResId: Int
                                // Picks one of five backgrounds: dynamicimageid 3 uses
                                // background_3, while 0, 7 or any other value outside 1 to 4 falls
                                // back to background_5.
                                when (data.dynamicimageid) {
                                    1 -> backgroundResId = R.drawable.icon_dynamic_background_1
                                    2 -> backgroundResId = R.drawable.icon_dynamic_background_2
                                    3 -> backgroundResId = R.drawable.icon_dynamic_background_3
                                    4 -> backgroundResId = R.drawable.icon_dynamic_background_4
                                    else -> backgroundResId = R.drawable.icon_dynamic_background_5
                                }
                                binding2.avatarImage.setImageResource(backgroundResId)
                            }
                        }

                        binding2.likeText.text = data.username
                        binding2.infoText.text = data.times
                        // The address line is hidden when the address is empty and shown with its
                        // text otherwise.
                        if (data.address.isEmpty()) {
                            binding2.replyText.visibility = View.GONE
                        } else {
                            binding2.replyText.visibility = View.VISIBLE
                            binding2.replyText.text = data.address
                        }
                        // A zero count shows a word in place of the number: share_count_num 0
                        // gives "分享", 7 gives "7"; comment_count is handled the same way just
                        // below.
                        binding2.descText.text =
                            if (data.share_count_num == 0) "分享" else data.share_count_num.toString()
                        binding2.nameText.text =
                            if (data.comment_count == 0) "评论" else data.comment_count.toString()

                        Glide.with(this@DynamicDetailActivity).load(data.header).into(binding2.coverImage)
                        binding2.coverImage.setOnClickListener(DynamicAuthorClickListener(this@DynamicDetailActivity))
                        binding2.shareIcon.setOnClickListener(DynamicMoreClickListener(this@DynamicDetailActivity))
                        Glide.with(this@DynamicDetailActivity).load(data.level_icon).into(binding2.iconImage)

                        // Sex 1 and 2 pick an icon; 0 hides it, and any other value leaves the
                        // view as inflated.
                        when (data.sex) {
                            0 -> binding2.favoriteIcon.visibility = View.GONE
                            1 -> {
                                val drawable: Drawable? = AppCompatResources.getDrawable(
                                    this@DynamicDetailActivity,
                                    R.mipmap.icon_male
                                )
                                binding2.favoriteIcon.setImageDrawable(drawable)
                                binding2.favoriteIcon.visibility = View.VISIBLE
                            }

                            2 -> {
                                val drawable: Drawable? = AppCompatResources.getDrawable(
                                    this@DynamicDetailActivity,
                                    R.mipmap.icon_famale
                                )
                                binding2.favoriteIcon.setImageDrawable(drawable)
                                binding2.favoriteIcon.visibility = View.VISIBLE
                            }
                        }

                        // A zero count shows "点赞"; if like_count already contains "万" (for example
                        // "1.2万"), that text is shown as is; otherwise like_count_num is printed.
                        binding2.countText.text = if (data.like_count_num == 0) {
                            "点赞"
                        } else if (data.like_count.contains("万")) {
                            data.like_count
                        } else {
                            data.like_count_num.toString()
                        }

                        val drawable: Drawable? = if (data.islike == 1) {
                            AppCompatResources.getDrawable(this@DynamicDetailActivity, R.mipmap.icon_praise_press)
                        } else {
                            AppCompatResources.getDrawable(this@DynamicDetailActivity, R.mipmap.icon_praise)
                        }
                        // setCompoundDrawables draws a drawable within its current bounds, so
                        // without this call the like icon would have no size and would not appear.
                        drawable?.setBounds(
                            0,
                            0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight()
                        )
                        binding2.countText.setCompoundDrawables(drawable, null, null, null)
                        binding2.sendButton.text = data.wordtopic_name
                        binding2.actionButton.text = data.societies_title

                        (binding2.sendButton).setOnClickListener(
                            DynamicItemClickListener(
                                0,
                                this@DynamicDetailActivity,
                                data
                            )
                        )
                        (binding2.actionButton).setOnClickListener(
                            DynamicItemClickListener(
                                1,
                                this@DynamicDetailActivity,
                                data
                            )
                        )
                        // Four cases: both names blank hides the whole footer, one blank shows
                        // only the other button, and both present shows both; null names count as
                        // blank.
                        if ((data.wordtopic_name.isNullOrBlank() && data.societies_title.isNullOrBlank())) {
                            binding2.footerRow.setVisibility(View.GONE)
                        } else if (data.wordtopic_name
                                .isNullOrBlank() && !data.societies_title.isBlank()
                        ) {
                            binding2.footerRow.setVisibility(View.VISIBLE)
                            binding2.actionButton.setVisibility(View.VISIBLE)
                            binding2.sendButton.setVisibility(View.GONE)
                        } else if (!data.wordtopic_name.isBlank() && data.societies_title
                                .isNullOrBlank()
                        ) {
                            binding2.footerRow.setVisibility(View.VISIBLE)
                            binding2.actionButton.setVisibility(View.GONE)
                            binding2.sendButton.setVisibility(View.VISIBLE)
                        } else if (!data.wordtopic_name.isBlank() && !data.societies_title
                                .isBlank()
                        ) {
                            binding2.footerRow.setVisibility(View.VISIBLE)
                            binding2.actionButton.setVisibility(View.VISIBLE)
                            binding2.sendButton.setVisibility(View.VISIBLE)
                            (binding2.actionButton)
                                .post(TagWidthAdjuster(this@DynamicDetailActivity))
                        }
                    }
                }

                // Failures are dropped silently: no message is shown and dynamicBean stays unset.
                override fun onFailure(e: Throwable?) {
                }
            })
    }

    /**
     * Each path through onClick calls trackViewOnClick exactly once, which is why every early
     * return calls it itself before leaving.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.toolbarBackImage -> finish()
            // Opening the comment box sets replyType to 0, so a reply armed earlier becomes a
            // plain comment on the post.
            R.id.tv_comment -> {
                if (!::dynamicBean.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                replyType = 0
                val binding = binding as DetailPageBinding2
                // Focus is forced on and then the keyboard is opened through ActivityUtils.showSoftInput.
                binding.commentInput.isFocusable = true
                binding.commentInput.isFocusableInTouchMode = true
                binding.commentInput.requestFocus()
                ActivityUtils.showSoftInput(this, binding.commentInput)
                ClubTracker.trackDynamicBottomClick("回复与评论框",dynamicBean)
            }

            R.id.tv_send -> {
                if (!::dynamicBean.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // When isSettingEnabled returns false, the login screen opens and nothing is sent.
                if(AppHelpers.isSettingEnabled("UserStore.instance()")==false){
                    LoginActivity.start(this@DynamicDetailActivity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val bind = binding as DetailPageBinding2
                // Blank input is refused after trimming: "   " trims to empty and only shows the
                // toast.
                if (bind.commentInput.text.trim().toString() == "") {
                    Toast.makeText(this@DynamicDetailActivity,"评论内容不能为空哦...",Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val content = bind.commentInput.text.trim().toString()
                val params = RequestParams()
                params.paramMap.put("dynamicid", dynamicId)
                params.paramMap.put("content", content)
                // With replyType 1 the request carries commentid and so becomes a reply to that
                // comment; with 0 it goes to the post.
                if (replyType == 1) {
                    params.paramMap.put("commentid", commentId)
                }
                AppHelpers.applyTransformer(
                    ApiClient.getInstance().createService(CommunityApi::class.java)
                        .getUserComments(params.buildSignedParams())
                ).compose(bindLifecycle())
                    .subscribe(DynamicCommentCallback(this@DynamicDetailActivity, replyType))
            }

            R.id.tv_share -> {
                if (!::dynamicBean.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClubTracker.trackDynamicBottomClick("分享",dynamicBean)
                // Share handling is left to DynamicShareListener, which gets this activity and so
                // can reach recordShare.
                val dialog = ShareDialog(this@DynamicDetailActivity)
                dialog.listener = DynamicShareListener(this@DynamicDetailActivity)
                dialog.show()
            }

            R.id.tv_like -> {
                if (!::dynamicBean.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                if(AppHelpers.isSettingEnabled("UserStore.instance()")==false){
                    LoginActivity.start(this@DynamicDetailActivity)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // The request asks for the opposite of the current state: islike 1 sends status 0
                // and tracks "取消赞", any other value sends 1 and tracks "赞". islike is not changed
                // here, so a second tap sends the same status again.
                val data2 = dynamicBean
                val params = RequestParams()
                params.paramMap.put("dynamicid", data2.dynamic_id) //动态id
                var event = ""
                if(data2.islike == 1){
                    params.paramMap.put("status", 0) //切换点赞功能，0不点赞，1点赞
                    event = "取消赞"
                }else{
                    params.paramMap.put("status", 1) //切换点赞功能，0不点赞，1点赞
                    event = "赞"
                }
                ClubTracker.trackDynamicBottomClick(event,data2)
                AppHelpers.applyTransformer(
                    ApiClient.getInstance().createService(CommunityApi::class.java)
                        .likeDynamic(params.buildSignedParams())
                ).compose(bindLifecycle())
                    .subscribe(DynamicLikeObserver(this))
            }

            // Tapping the input only records a tracking event; focus and the keyboard come from
            // the view itself.
            R.id.et_comment -> {
                if (!::dynamicBean.isInitialized) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                ClubTracker.trackDynamicBottomClick("回复与评论框",dynamicBean)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Any NamedItem posted to EventBus closes this screen, whatever it carries; delivery happens
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShieldEvent(connectDeviceEvent: NamedItem) {
        finish()
    }

    /**
     * ActivityUtils.hideKeyboard runs on every finish, including those triggered by the shield and report events.
     */
    override fun finish() {
        super.finish()
        ActivityUtils.hideKeyboard(this)
    }

    /**
     * Counts a share: the local number is raised and shown at once, the share request is sent, and
     * the new total is posted to EventBus without waiting for the server's answer.
     */
    fun recordShare() {
        val data2 = binding as DetailPageBinding2
        // For example, share_count_num 4 becomes 5, and descText shows "5" in place of its old
        // text.
        dynamicBean.share_count_num = dynamicBean.share_count_num + 1
        (data2.descText).text = dynamicBean.share_count_num.toString()
        val params = RequestParams()
        params.paramMap.put("dynamicid", dynamicId)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .shareDynamic(
                params.buildSignedParams()
            )
            .compose(IoToMainTransformer<BaseResponse<Any?>>())
            .compose(bindLifecycle<BaseResponse<Any?>>())
            .subscribe(ShareResponseCallback())
        // The posted LabeledCount pairs this post's id with its new share total, so any subscriber
        // can match the post and update its own count.
        val labeledCount = LabeledCount()
        labeledCount.name = dynamicId
        labeledCount.count = dynamicBean.share_count_num
        EventBus.getDefault().post(labeledCount)
    }

    /**
     * Any NamedLabel posted to EventBus closes this screen as well, using the same finish path as
     * the shield event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReportEvent(connectDeviceEvent: NamedLabel) {
        finish()
    }

    companion object {
        /**
         * Used when the launching Intent carries no "dynamicType", which selects the picture
         * layout.
         */
        const val DEFAULT_TYPE: Int = 0

        @JvmStatic
        fun start(context: Context, id: String, dynamicType: Int) {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            intent.putExtra("dynamicid", id)
            intent.putExtra("dynamicType", dynamicType)
            context.startActivity(intent)
        }
    }
}
