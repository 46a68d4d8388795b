/*
 * Loads one mood record by its id, fills the header views from it, and lets the viewer like it,
 * post a comment or reply, and, when they own it, open a delete menu. initView must run before
 * initData, because it reads moodId from the intent, which initData then sends. Network calls go
 * through a signed RequestParams map and Rx, switch to the main thread and stop with the
 * activity's lifecycle. The public reply fields form shared state that is copied when a comment is
 * sent and reset whenever the keyboard hides.
 */
package com.alsarex.brand.garromex.find.mood

import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.MenuInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.PopupMenu
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityMoodRecordBinding
import app.mood.CommentCallback
import app.mood.MoodLikeCallback
import app.mood.MoodMenuClickListener
import app.mood.comment.CommentListFragment
import app.mood.resources.MoodResources
import app.keyboard.KeyboardVisibilityHelper
import app.keyboard.SimpleTextWatcher
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodRecordBean
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R
import ui.ActivityManager
import app.rx.IoToMainTransformer
import app.user.UserStore
import org.json.JSONObject

/**
 * Acts as its own click listener, so onClick dispatches on view id for back, like, comment, more,
 * send and the input box.
 */
class MoodDetailActivity : BaseActivity<ActivityMoodRecordBinding>(), View.OnClickListener {
    /**
     * Created and attached to fl_comment in initView, receiving moodId through its arguments
     * bundle.
     */
    lateinit var commentFragment: CommentListFragment

    /**
     * Stays null until the detail request succeeds, so like toggling and analytics before then
     * read null fields.
     */
    var moodRecord: MoodRecordBean? = null

    @JvmField var moodId: String = ""

    /**
     * NONE_REPLY_MODE (0) sends a plain comment, and 1 adds fromuserid to the request; any other
     * value is sent like 0.
     */
    var replyMode = NONE_REPLY_MODE

    var replyUserId: String = ""

    /**
     * Sent as commentid on every post, so "0" is the value for a top-level comment.
     */
    var replyCommentId: String = "0"

    /**
     * In this class it is only reset to 0 when the keyboard hides.
     */
    var replyPosition: Int = 0

    override fun createBinding(): ActivityMoodRecordBinding = ActivityMoodRecordBinding.inflate(layoutInflater)

    /**
     * Requests the detail for moodId; bindLifecycle drops the result if the activity is gone.
     */
    override fun initData() {
        val params = RequestParams()
        params.paramMap["id"] = moodId

        ApiClient.getInstance()
            .createService(MoodApi::class.java)
            .getMoodDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<MoodRecordBean>() {
                override fun onSuccess(response: BaseResponse<MoodRecordBean>?) {

                    // A null response or null data leaves every view as laid out.
                    response?.data?.let { data ->
                        moodRecord = data
                        with(viewBinding) {
                            //昵称
                            tvNickName.text = data.moodDetails.username
                            //心情
                            tvMood.text = data.moodDetails.name
                            //内容
                            tvMoodContent.text = data.moodDetails.describe
                            //颜色
                            MoodResources.moodColorByLabel[data.moodDetails.name]?.also {
                                tvMood.setTextColor(resources.getColor(it))
                            }
                            //时间
                            tvTime.text = data.moodDetails.created
                            //日期
                            tvDate.text = ActivityUtils.formatTime(data.moodDetails.create_at)
                            //头像
                            Glide.with(this@MoodDetailActivity)
                                .load(data.moodDetails.header)
                                .into(ivFace)
                            //心情
                            Glide.with(this@MoodDetailActivity)
                                .load(data.moodDetails.icon)
                                .into(ivMood)
                            //背景图
                            Glide.with(this@MoodDetailActivity)
                                .load(data.moodDetails.big_icon)
                                .into(ivMoodBg)
                            //更多功能
                            if (data.moodDetails.userid == UserStore.instance().userId) {
                                ivMore.visibility = View.VISIBLE
                                ivMore.setOnClickListener(this@MoodDetailActivity)
                            } else {
                                ivMore.setOnClickListener(null)
                            }

                            // Must follow the moodRecord assignment above, since updateLikeView
                            // reads its state, islike and fabulous.
                            updateLikeView()
                            //评论
                            val commentCount = data.moodDetails.comment_count
                            // A count of 0 shows "回复"; a count of 5 shows "5".
                            tvComment.text =
                                if (commentCount == 0) "回复" else data.moodDetails.comment_count.toString()

                        }
                    }
                }

                override fun onFailure(error: Throwable?) {

                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.iv_back -> {
                finish()
            }
            R.id.tv_like -> {
                val params = RequestParams()
                params.paramMap["id"] = moodId
                // Toggles against the loaded state: islike 1 sends 0, while 0, or null before the
                // detail loads, sends 1.
                params.paramMap["islike"] = if (moodRecord?.moodDetails?.islike == 1) 0 else 1
                ApiClient.getInstance()
                    .createService(MoodApi::class.java)
                    .likeMood(params.buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindLifecycle())
                    .subscribe(MoodLikeCallback(this))

                // analytics
                val moodDetails = moodRecord?.moodDetails
                val properties = JSONObject()
                properties.put("business", "发现")
                properties.put("\$url", "发现/心情详情页/")
                properties.put("model_name", "动态正文底部")
                // moodRecord is not changed here, so this reflects the state before the tap:
                // islike 1 logs "取消赞".
                properties.put("worth_result", if (moodDetails?.islike == 1) "取消赞" else "赞")
                properties.put("article_title", moodDetails?.id)
                properties.put("article_id", moodDetails?.id)
                properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                // The like tap is the only event in this class logged as DetailModelClick; the
                // others use ListModelClick.
                SensorsDataAPI.sharedInstance().track("DetailModelClick", properties)
            }
            R.id.tv_comment -> {

                // Opening the box from the comment button always starts a plain comment, not a
                // reply.
                replyMode = NONE_REPLY_MODE
                // The input is made focusable before requestFocus so that the soft keyboard can
                // open on it.
                viewBinding.etComment.isFocusable = true
                viewBinding.etComment.isFocusableInTouchMode = true
                viewBinding.etComment.requestFocus()
                ActivityUtils.showSoftInput(this, viewBinding.etComment)

                // analytics
                val moodDetails = moodRecord?.moodDetails
                val properties = JSONObject()
                properties.put("business", "发现")
                // Before the detail loads, moodDetails is null and the template inserts the text
                // null into the URL.
                properties.put("\$url", "心情动态/P/${moodDetails?.mood_id}/")
                properties.put("model_name", "动态正文底部")
                properties.put("button_name", "回复与评论框")
                properties.put("article_title", moodDetails?.id)
                properties.put("article_id", moodDetails?.id)
                properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
            }
            R.id.iv_more -> {
                // The popup is anchored to the more icon and aligned to its end edge; item clicks
                // go to MoodMenuClickListener.
                PopupMenu(this, viewBinding.ivMore).run {
                    val inflater: MenuInflater = this.menuInflater
                    inflater.inflate(R.menu.delete_menu, this.menu)
                    gravity = Gravity.END
                    setOnMenuItemClickListener(
                        MoodMenuClickListener(
                            this@MoodDetailActivity
                        )
                    )
                    this.show()
                }
            }
            R.id.tv_send -> {
                if (UserStore.instance().isLoggedIn) {
                    // Trimming first means text such as "   " counts as empty and is not sent.
                    if (viewBinding.etComment.text.trim().toString() == "") {
                        Toast.makeText(
                            this@MoodDetailActivity,
                            "评论内容不能为空哦...",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }

                    // Reply state is copied before the async post so that a keyboard-hide reset
                    // during the request cannot change what this comment or its callback sees.
                    val commentCurrMode = replyMode
                    val commentCurrCommentId = replyCommentId
                    val commentCurrUserId = replyUserId
                    val comment = viewBinding.etComment.text.trim().toString()

                    val params = RequestParams()
                    params.paramMap["user_mood_id"] = moodId
                    params.paramMap["content"] = comment
                    params.paramMap["commentid"] = commentCurrCommentId
                    // reply mode 1 also names the user being answered
                    if (commentCurrMode == 1) {
                        params.paramMap["fromuserid"] = commentCurrUserId
                    }

                    ApiClient.getInstance()
                        .createService(MoodApi::class.java)
                        .postMoodComment(params.buildSignedParams())
                        .compose(IoToMainTransformer())
                        .compose(bindLifecycle())
                        .subscribe(
                            CommentCallback(this, commentCurrMode)
                        )
                } else {
                    // Users who are not logged in are sent to login, and the typed text stays in
                    // the box.
                    LoginActivity.start(this)
                }
            }

            // Tapping the input only logs analytics; focus and the keyboard are left to the view
            // itself.
            R.id.et_comment -> {
                // analytics
                val moodDetails = moodRecord?.moodDetails
                val properties = JSONObject()
                properties.put("business", "发现")
                properties.put("\$url", "心情动态/P/${moodDetails?.mood_id}/")
                properties.put("model_name", "动态正文底部")
                properties.put("button_name", "回复与评论框")
                properties.put("article_title", moodDetails?.id)
                properties.put("article_id", moodDetails?.id)
                properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
            }
        }
    }

    override fun initView() {
        // moodId must be set here, before initData builds its request and before the fragment
        // arguments below.
        moodId = intent.getStringExtra("moodId").toString()

        // analytics
        val properties = JSONObject()
        properties.put("business", "发现")
        properties.put("\$url", "发现/心情详情页/")
        properties.put("article_title", moodId)
        properties.put("article_id", moodId)
        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

        viewBinding.tvComment.setOnClickListener(this)
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.tvSend.setOnClickListener(this)
        viewBinding.tvLike.setOnClickListener(this)

        viewBinding.etComment.setOnClickListener(this)
        viewBinding.etComment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Reaching 80 characters or more shows a toast on every change, but the text is
                // not cut or blocked.
                if (s!!.length >= 80) {
                    Toast.makeText(
                        this@MoodDetailActivity.applicationContext, "评论字数不能超过80哦~",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })


        KeyboardVisibilityHelper(this).listener = object : KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardShown() {

            }

            // Restores every reply field to its initial value, so closing the keyboard ends any
            // reply in progress and discards the typed text.
            override fun onKeyboardHidden() {
                replyMode = NONE_REPLY_MODE
                viewBinding.etComment.hint = "请输入评论内容..."
                viewBinding.etComment.text.clear()
                replyUserId = ""
                replyCommentId = "0"
                replyPosition = 0
            }
        }

        // The comment list learns which mood to show only through this arguments bundle.
        commentFragment = CommentListFragment().apply {
            arguments = Bundle().apply {
                putString("moodId", this@MoodDetailActivity.moodId)
                putString("param2", "")
            }
        }
        // replace clears anything already in fl_comment before adding this fragment.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_comment,
            commentFragment
        ).commit()
    }

    /**
     * Hides the soft keyboard bound to the comment box when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.hideSoftInput(this, viewBinding.etComment)
    }

    companion object {
        const val NONE_REPLY_MODE = 0
    }

    /**
     * Picks the like icon and label from moodRecord. Example: state 2, islike 0 and fabulous 0
     * give icon_praise2 and "抱抱"; state 1, islike 1 and fabulous 3 give icon_praise_press and "3".
     */
    fun updateLikeView() {
        // states 2 and 3 use their own icons and show "抱抱" instead of a zero count
        val state = moodRecord?.moodDetails?.state

        with(viewBinding.tvLike) {
            // True means not yet liked, which selects the plain icon; islike 1 or null selects the
            // pressed one.
            val isLikeMood = moodRecord?.moodDetails?.islike == 0
            val count = moodRecord?.moodDetails?.fabulous

            if (state == 2) {
                val drawable =
                    AppCompatResources.getDrawable(
                        this@MoodDetailActivity,
                        if (isLikeMood) R.mipmap.icon_praise2 else R.mipmap.icon_praise2_press
                    )
                // setCompoundDrawables draws with the bounds it is given, so without setBounds the
                // icon would have zero size.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                this.setCompoundDrawables(drawable, null, null, null)
                text = if (count == 0) "抱抱" else count.toString()
            } else if (state == 3) {
                val drawable =
                    AppCompatResources.getDrawable(
                        this@MoodDetailActivity,
                        if (isLikeMood) R.mipmap.icon_praise3 else R.mipmap.icon_praise3_press
                    )
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                this.setCompoundDrawables(drawable, null, null, null)
                text = if (count == 0) "抱抱" else count.toString()
            } else {
                val drawable =
                    AppCompatResources.getDrawable(
                        this@MoodDetailActivity,
                        if (isLikeMood) R.mipmap.icon_praise else R.mipmap.icon_praise_press
                    )
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                this.setCompoundDrawables(drawable, null, null, null)
                // States other than 2 and 3 show "赞" for a zero count.
                text = if (count == 0) "赞" else count.toString()
            }
        }
    }
}
