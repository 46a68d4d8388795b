/*
 * Shows one comment with its paged replies, and lets the user reply to that comment or to a single
 * reply, toggle its like, and switch the reply order between hot and new. initView reads the mood
 * and comment ids from the intent and wires the listeners and the adapter. The refresh layout's
 * callbacks then drive initData, which fetches one page and fills the header views and the list.
 * The fields page and sortType feed that fetch. replyMode, commentId and replyUserId are set by a
 * tap on a reply, cleared by a keyboard hide or resetInput, and decide the target of the post that
 * onClick builds.
 */
package com.alsarex.brand.garromex.find.mood.comment

import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.utils.ActivityUtils

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.cn.brand_union.R

import app.ui.binding.DynamicCommentChildBinding
import app.comment.adapter.ChildCommentAdapter
import app.mood.comment.CommentLikeCallback
import app.mood.comment.CommentSubmitCallback
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi
import app.keyboard.KeyboardVisibilityHelper
import app.keyboard.SimpleTextWatcher
import app.utils.sdk.AppHelpers
import app.rx.IoToMainTransformer
import ui.BaseRecyclerAdapter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 评论详情
 */
class MoodCommentChildActivity : BaseActivity<DynamicCommentChildBinding>(), View.OnClickListener, com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    var moodId = ""
    /**
     * Starts as the opened comment's id, and is swapped for a reply's id while replying to that
     * reply; it is both the fetch key and the post target.
     */
    private var commentId: String = "0"
    /**
     * Kept fixed after initView so the reply state can always fall back to it, and used as the
     * like target.
     */
    var rootCommentId: String = "0" //根评论id
    private var replyUserId = "" //回复对象的userid

    var commentAdapter: ChildCommentAdapter? = null
    var currentComment: CommentChildBean? = null
    /**
     * 1-based page index; load-more raises it first, and it is rolled back when that page fails or
     * comes back empty.
     */
    private var page = 1
    private var replyMode = 1 //1表示回复主评论 2表示回复子评论
    private var sortType = 1 //0 表示按时间 1 表示按喜欢

    /**
     * Touch-down and touch-up coordinates, compared in onTouchEvent to detect a swipe.
     */
    private var downX : Float = 0f
    private var downY : Float = 0f

    private var upX : Float = 0f
    private var upY : Float = 0f

    override fun createBinding(): DynamicCommentChildBinding {
        return DynamicCommentChildBinding.inflate(layoutInflater)
    }

    /**
     * Builds signed parameters from the current state and subscribes to one page of the comment
     * detail. The subscription is bound to the lifecycle, so no result is delivered after the
     * activity ends.
     */
    override fun initData() {
        val requestParams = RequestParams()
        requestParams.params.put("user_mood_id", moodId)
        requestParams.params.put("pages", page)
        requestParams.params.put("commentid", commentId)
        requestParams.params.put("state", sortType)
        ApiClient.getInstance().createService(MoodApi::class.java)
            .getMoodCommentDetail(requestParams.buildSignedParams()).compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<CommentChildBean>() {
                override fun onSuccess(baseResponse: BaseResponse<CommentChildBean>?) {
                    // A missing data object or child list is treated like a failed load-more. The
                    // header is only redrawn when the list is present.
                    if (baseResponse != null && baseResponse.data != null && baseResponse.data.child_list != null) {
                        val bean = baseResponse.data as CommentChildBean
                        currentComment = bean

                        Glide.with(this@MoodCommentChildActivity).load(bean.header).into(viewBinding.faceImage)
                        viewBinding.tvNickName.text = bean.username
                        viewBinding.tvTime.text = bean.created
                        viewBinding.tvContent.text = bean.content
                        refreshLikeState()
                        updateSexIcon(bean)

                        Glide.with(this@MoodCommentChildActivity).load(bean.level_icon).into(viewBinding.levelImage)

                        //子评论没有了
                        if (bean.child_list.size == 0) {
                            viewBinding.refreshLayout.finishLoadMore()
                            viewBinding.refreshLayout.setEnableLoadMore(false)
                        }

                        // Page 1 replaces the list, so a refresh or sort change never appends to
                        // the old order; later pages append.
                        if (page == 1) {
                            commentAdapter?.clear()
                            commentAdapter?.addAll(bean.child_list)
                            viewBinding.refreshLayout.finishRefresh()
                        } else {
                            commentAdapter?.addAll(bean.child_list)
                            viewBinding.refreshLayout.finishLoadMore()
                        }
                    } else if (page > 1) {
                        page -= 1
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                    // Runs on every success path, so a refresh spinner never stays open, even for
                    // an empty response.
                    viewBinding.refreshLayout.finishRefresh()
                }

                // On page 1 only the refresh is ended; on later pages the counter is also stepped
                // back.
                override fun onFailure(e: Throwable?) {
                    viewBinding.refreshLayout.finishRefresh()
                    if (page > 1) {
                        page -= 1
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                }

            })
    }



    override fun onClick(v: View?) {
        when {
            // When AppHelpers.isSettingEnabled returns false, the login screen opens and nothing
            // is posted.
            v?.id == R.id.tv_send ->  {
                if (!AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    LoginActivity.start(this)
                } else {
                    if (viewBinding.etComment.text.toString().trim() == "") {
                        Toast.makeText(this, "评论内容不能为空哦...", Toast.LENGTH_SHORT).show()
                        return
                    }

                    // The reply state is read into locals before the request is built, so the post
                    // goes to the target chosen when the button was pressed.
                    val _replyMode = replyMode  //回复楼中楼评论
                    val _commentId = commentId //子评论id
                    val _replyUserId = replyUserId //被回复对象userid

                    val content = viewBinding.etComment.text.toString().trim()

                    val requestParams = RequestParams()
                    requestParams.params.put("user_mood_id", moodId)
                    requestParams.params.put("content", content)
                    requestParams.params.put("commentid", _commentId)
                    // In mode 1 commentid is the root id and no fromuserid is sent; in mode 2
                    // commentid is the tapped reply's id and the replied user is added.
                    if (_replyMode == 2) {
                        requestParams.params.put("fromuserid", _replyUserId)
                    }
                    AppHelpers.applyTransformer(
                        ApiClient.getInstance().createService(MoodApi::class.java)
                            .postMoodComment(requestParams.buildSignedParams())
                    )
                        .compose(bindLifecycle())
                        .subscribe(CommentSubmitCallback(this))
                }
            }
            v?.id == R.id.iv_like -> { //点赞
                val requestParams = RequestParams()
                requestParams.params.put("commentid", rootCommentId)

                // The request asks for the opposite of the loaded state: "1" when islike is 0, and
                // "0" otherwise, including when nothing has loaded yet.
                val isLike = if (currentComment != null && currentComment!!.islike == 0) {
                    "1"
                } else {
                    "0"
                }
                AppHelpers.applyTransformer(
                    (AppHelpers.putAndResolveString(requestParams.params, "islike", isLike, MoodApi::class.java) as MoodApi)
                        .likeComment(requestParams.buildSignedParams())
                )
                    .compose(bindLifecycle())
                    .subscribe(CommentLikeCallback(this@MoodCommentChildActivity))
            }

            // Changing the sort resets paging to page 1 and triggers a refresh, which also
            // re-enables load-more through onRefresh. The active label is drawn in black1 and the
            // other in black2.
            v?.id == R.id.tv_hot -> {
                sortType = 1
                page = 1
                viewBinding.refreshLayout.autoRefresh()
                viewBinding.hotLabel.setTextColor(ContextCompat.getColor(this, R.color.black1))
                viewBinding.newLabel.setTextColor(ContextCompat.getColor(this, R.color.black2))
            }

            v?.id == R.id.tv_new -> {
                sortType = 0
                page = 1
                viewBinding.refreshLayout.autoRefresh()
                viewBinding.hotLabel.setTextColor(ContextCompat.getColor(this, R.color.black2))
                viewBinding.newLabel.setTextColor(ContextCompat.getColor(this, R.color.black1))
            }
        }
    }

    override fun initView() {
        eventBusEnabled = true

        // A missing extra becomes the text "null" rather than null, because toString is called on
        // the nullable result.
        moodId = intent.getStringExtra("moodId").toString()
        commentId = intent.getStringExtra("comment_id").toString()
        // Captured before any reply tap can change commentId.
        rootCommentId = commentId

        viewBinding.likeImage.setOnClickListener(this)
        viewBinding.sendButton.setOnClickListener(this)

        commentAdapter = ChildCommentAdapter(this@MoodCommentChildActivity)
        val commentManager = LinearLayoutManager(this@MoodCommentChildActivity)
        commentManager.orientation = RecyclerView.VERTICAL
        viewBinding.rvComment.layoutManager = commentManager
        viewBinding.rvComment.adapter = commentAdapter

        viewBinding.newLabel.setOnClickListener(this)
        viewBinding.hotLabel.setOnClickListener(this)

        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)

        KeyboardVisibilityHelper(this).listener = object : KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardHidden() {
                // Hiding the keyboard drops the child-reply mode and clears the text and hint
                // target. commentId goes back to the root id here as well, as in resetInput.
                replyMode = 1
                commentId = rootCommentId
                viewBinding.etComment.setHint("请输入评论内容...")
                viewBinding.etComment.text.clear()
                replyUserId = ""
            }

            override fun onKeyboardShown() {
            }
        }

        viewBinding.etComment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {

                // The toast already shows at exactly 80 characters.
                if (s?.length!! >= 80) {
                    Toast.makeText(applicationContext, "评论字数不能超过80哦~", Toast.LENGTH_SHORT).show()
                }
            }
        })

        // Tapping a reply switches to mode 2 and targets that reply and its author. The input gets
        // a hint made from the author's name, focus, and the soft keyboard.
        commentAdapter?.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<CommentChildBean.ChildListBean> {
            override fun onItemClick(position: Int, data: CommentChildBean.ChildListBean?) {
                val bean = data as CommentChildBean.ChildListBean

                replyMode = 2
                commentId = bean.commentid //回复楼中楼评论
                replyUserId = bean.userid //评论人的id

                val addToReply = AppHelpers.appendTwoToString(AppHelpers.builderOf("回复 "), bean.username, ": ")
                viewBinding.etComment.hint = addToReply
                viewBinding.etComment.isFocusable = true
                viewBinding.etComment.isFocusableInTouchMode = true
                viewBinding.etComment.requestFocus()

                ActivityUtils.showSoftInput(this@MoodCommentChildActivity, viewBinding.etComment)
            }

        }
    }

    /**
     * Advances the page before fetching; initData rolls it back if that page yields nothing.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page += 1
        initData()
    }

    /**
     * Re-enables load-more, which an earlier empty page may have disabled.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        viewBinding.refreshLayout.setEnableLoadMore(true)
        initData()
    }

    /**
     * Passes 0 as the enter animation, so only the exit animation plays.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.action_dialog_out)
        ActivityUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.hideSoftInput(this, viewBinding.etComment)
    }

    /**
     * Only a downward drag of more than 100 pixels between touch-down and touch-up closes the
     * screen. The event is still passed to the superclass in every case.
     */
    override fun onTouchEvent(event : MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }

        if (event.action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            if (downY - upY > 100) {

            } else if (upY - downY > 100) {
                this@MoodCommentChildActivity.finish()
            } else if (downX - upX > 100) {

            } else if (upX - downX > 100) {

            }

        }
        return super.onTouchEvent(event)
    }

    /**
     * Redraws the header from a posted CommentChildBean on the main thread. The like icon is taken
     * from the event's own islike value, and currentComment is not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCommentEvent(event: CommentChildBean) {
        //更新图标
        Glide.with(this@MoodCommentChildActivity).load(event.header).into(viewBinding.faceImage)
        viewBinding.tvNickName.text = event.username
        viewBinding.tvTime.text = event.created
        viewBinding.tvLikeCount.text = event.like_count.toString()
        viewBinding.likeImage.setImageDrawable(AppCompatResources.getDrawable(this, if (event.islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press))
        viewBinding.tvContent.text = event.content
        updateSexIcon(event)

        Glide.with(this@MoodCommentChildActivity).load(event.level_icon).into(viewBinding.levelImage)
    }



    override fun initImmersionBar() {
        // 自定义设置沉浸式状态栏参数
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .keyboardEnable(true)
            .init()
    }

    /**
     * Returns to replying to the root comment and hides the keyboard, mirroring the
     * keyboard-hidden listener but without resetting the hint.
     */
    fun resetInput() {
        replyMode = 1
        replyUserId = ""
        commentId = rootCommentId

        viewBinding.etComment.text.clear()
        ActivityUtils.hideSoftInput(this@MoodCommentChildActivity, viewBinding.etComment)
    }

    /**
     * Draws the count and icon from currentComment, showing the pressed icon whenever islike is
     * anything other than 0.
     */
    fun refreshLikeState() {
        viewBinding.tvLikeCount.text = currentComment?.like_count.toString()
        viewBinding.likeImage.setImageDrawable(
            AppCompatResources.getDrawable(
                this,
                if (currentComment != null && currentComment!!.islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press
            )
        )
    }

    /**
     * Sex 0 hides the icon but keeps its space, 1 and 2 pick the icon, and any other value leaves
     * the view as it was.
     */
    fun updateSexIcon(bean: CommentChildBean) {
        when (bean.sex) {
            0 -> viewBinding.ivSex.visibility = View.INVISIBLE
            1 -> {
                viewBinding.ivSex.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_male))
                viewBinding.ivSex.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.ivSex.setImageDrawable(AppCompatResources.getDrawable(this, R.mipmap.icon_famale))
                viewBinding.ivSex.visibility = View.VISIBLE
            }
        }
    }

}
