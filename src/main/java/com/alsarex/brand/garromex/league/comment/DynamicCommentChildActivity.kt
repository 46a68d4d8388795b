/*
 * Shows one root comment of a dynamic with its paged child replies, and sends new replies and like
 * toggles. initData fetches a page using dynamicId, page, commentId and sortType, stores the
 * response in currentComment for the header views, and either replaces (page 1) or appends the
 * adapter rows. The refresh layout's refresh and load-more callbacks move page and call initData
 * again. Tapping a child row switches replyMode to 2 and points commentId and replyUserId at that
 * row, and hiding the keyboard or resetReply switches back to the root. The sort tabs, the send
 * and like buttons and a downward swipe are handled in onClick and onTouchEvent.
 */
package com.alsarex.brand.garromex.league.comment

import android.graphics.Typeface
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import ui.BaseRecyclerAdapter
import com.library.common.base.BaseActivity
import app.rx.IoToMainTransformer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentChildBean
import com.alsarex.brand.garromex.login.LoginActivity
import app.user.UserStore
import com.alsarex.cn.brand_union.R
import app.ui.binding.DynamicCommentChildBinding
import app.keyboard.KeyboardVisibilityHelper
import app.keyboard.SimpleTextWatcher
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.comment.child.CommentCallback
import app.comment.child.LikeCallback
import app.league.comment.child.ChildCommentAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：动态二级评论
 */
class DynamicCommentChildActivity : BaseActivity<ViewBinding>(), View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Touch positions saved on ACTION_DOWN and ACTION_UP so onTouchEvent can measure how far a
     * swipe moved.
     */
    var downX = 0f
    var upX = 0f
    var downY = 0f
    var upY = 0f
    var dynamicId = ""
    /**
     * Sent as commentid with both fetches and replies. It equals rootCommentId except while
     * replying to a tapped child comment.
     */
    var commentId = "0"
    var replyUserId = ""
    /**
     * The launch comment id. It is kept so commentId can be restored, and it is the id that likes
     * are always sent for.
     */
    var rootCommentId = "0"
    /**
     * Sent as "state". The hot tab uses defaultState (0) and the new tab uses 1.
     */
    var sortType = defaultState
    var commentAdapter: ChildCommentAdapter? = null
    /**
     * One-based page number. Page 1 replaces the list, and any higher page appends to it.
     */
    var page = 1

    //回复模式，默认状态下对一级评论进行回复，当子评论的评论被点击后切换为对二级评论的回复
    var replyMode = 1
    /**
     * Holds the last successful response. Its fields fill the header views, and its islike value
     * decides which status the like button sends next.
     */
    var currentComment: CommentChildBean? = null
    override fun createBinding(): DynamicCommentChildBinding {
        return DynamicCommentChildBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Serves both refresh and load more; the current page decides which. commentid comes from
        // commentId, so a load made during reply mode 2 carries the tapped child's id.
        val requestParams = RequestParams()
        requestParams.params["dynamicid"] = dynamicId
        requestParams.params["pages"] = page
        requestParams.params["commentid"] = commentId
        requestParams.params["state"] = sortType
        val observable = ApiClient.getInstance().createService(CommunityApi::class.java)
            .getChildComments(requestParams.buildSignedParams())
        observable.compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<CommentChildBean>() {
                override fun onSuccess(baseResponse: BaseResponse<CommentChildBean>?) {
                    // A response without child_list leaves the header and the list unchanged; only
                    // the finishRefresh call below runs.
                    if (baseResponse != null && baseResponse.data != null && baseResponse.data.child_list != null) {
                        currentComment = baseResponse.data
                        Glide.with(this@DynamicCommentChildActivity).load(currentComment!!.header)
                            .into((binding as DynamicCommentChildBinding).faceImage)
                        (binding as DynamicCommentChildBinding).tvNickName.setText(currentComment!!.username)
                        (binding as DynamicCommentChildBinding).tvTime.setText(currentComment!!.created)
                        (binding as DynamicCommentChildBinding).tvContent.setText(currentComment!!.content)
                        updateLikeView()
                        updateSexIcon(currentComment!!)
                        Glide.with(this@DynamicCommentChildActivity).load(currentComment!!.level_icon).into((binding as DynamicCommentChildBinding).levelImage)

                        //如果有获取到评论 那么判断是否显示"没有更多" 如果没有 那么直接更新
                        if (currentComment!!.child_list.size == 0) {
                            (binding as DynamicCommentChildBinding).refreshLayout.finishLoadMore()
                            (binding as DynamicCommentChildBinding).refreshLayout.setEnableLoadMore(false)
                        }

                        //如果当前是下拉刷新 就把旧数据清空
                        if (page == 1) {
                            // Page 1 clears the old rows before adding, so a refresh or a sort
                            // change never mixes two orders. An empty page has already turned load
                            // more off above, and only onRefresh turns it back on.
                            commentAdapter?.clear()
                            commentAdapter?.addAll(currentComment!!.child_list)
                            (binding as DynamicCommentChildBinding).refreshLayout.finishRefresh()
                        } else { //否则就是上拉加载 就把新数据添加到后面去
                            commentAdapter?.addAll(currentComment!!.child_list)
                            (binding as DynamicCommentChildBinding).refreshLayout.finishLoadMore()
                        }
                    }
                    (binding as DynamicCommentChildBinding).refreshLayout.finishRefresh()
                }

                override fun onFailure(throwable: Throwable?) {
                    (binding as DynamicCommentChildBinding).refreshLayout.finishRefresh()
                    // Rolls the page back so the next load more asks for the same page again. For
                    // example, a failure on page 3 leaves page at 2, and onLoadMore raises it to 3
                    // again.
                    if (page > 1) {
                        page--
                        (binding as DynamicCommentChildBinding).refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    override fun initView() {
        eventBusEnabled = true
        dynamicId = "" + intent.getStringExtra("dynamicid")
        commentId = "" + intent.getStringExtra("comment_id")
        // Copied once from the launch id. Every later reset of commentId restores it from here.
        rootCommentId = commentId
        (binding as DynamicCommentChildBinding).ivLike.setOnClickListener(this)
        (binding as DynamicCommentChildBinding).tvSend.setOnClickListener(this)
        commentAdapter = ChildCommentAdapter(this)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        (binding as DynamicCommentChildBinding).rvComment.setLayoutManager(manager)
        (binding as DynamicCommentChildBinding).rvComment.setAdapter(commentAdapter)
        (binding as DynamicCommentChildBinding).tvNew.setOnClickListener(this)
        (binding as DynamicCommentChildBinding).tvHot.setOnClickListener(this)
        (binding as DynamicCommentChildBinding).refreshLayout.setOnRefreshLoadMoreListener(this)
        val visibilityHelper = KeyboardVisibilityHelper(this)
        visibilityHelper.listener = object : KeyboardVisibilityHelper.VisibilityListener {
            override fun onKeyboardShown() {
                // 没有需处理的在这里可以不用写
            }

            // Hiding the keyboard drops any half-typed reply and returns to replying to the root
            // comment, including commentId.
            override fun onKeyboardHidden() {
                //键盘隐藏关闭时重置恢复回复到默认状态
                replyMode = 1
                commentId = rootCommentId
                (binding as DynamicCommentChildBinding).etComment.setHint("请输入评论内容...")
                (binding as DynamicCommentChildBinding).etComment.getText().clear()
                replyUserId = ""
            }
        }
        (binding as DynamicCommentChildBinding).etComment.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length!!
                // The toast only warns and never trims the text. It appears again on each further
                // change, so typing the 80th and then the 81st character shows it twice.
                if (length >= 80) {
                    Toast.makeText(applicationContext, "评论字数不能超过80哦~", Toast.LENGTH_SHORT).show()
                }
            }
        })
        if (commentAdapter != null) {
            commentAdapter!!.listener = object : BaseRecyclerAdapter.OnItemClickListener<CommentChildBean.ChildListBean> {
                override fun onItemClick(position: Int, obj: CommentChildBean.ChildListBean?) {
                    val bean = obj as CommentChildBean.ChildListBean
                    // Switches to replying to the tapped child. commentId becomes that row's id
                    // and replyUserId becomes its author, which onClick then sends as fromuserid.
                    // Focus and the soft keyboard are requested so typing can start at once.
                    replyMode = 2
                    commentId = bean.commentid
                    replyUserId = bean.userid
                    val replyHint = "回复 " + bean.username + ": "
                    (binding as DynamicCommentChildBinding).etComment.setHint(replyHint)
                    (binding as DynamicCommentChildBinding).etComment.setFocusable(true)
                    (binding as DynamicCommentChildBinding).etComment.setFocusableInTouchMode(true)
                    (binding as DynamicCommentChildBinding).etComment.requestFocus()
                    ActivityUtils.showSoftInput(this@DynamicCommentChildActivity, (binding as DynamicCommentChildBinding).etComment)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send ->         //验证登录状态
                if (UserStore.instance().isLoggedIn()) {
                    //输入框不能为空
                    if ((binding as DynamicCommentChildBinding).etComment.getText().trim().toString() == "") {
                        Toast.makeText(this, "评论内容不能为空哦...", Toast.LENGTH_SHORT).show()
                        return
                    }
                    val reply = (binding as DynamicCommentChildBinding).etComment.getText().trim().toString()
                    val requestParams = RequestParams()
                    requestParams.params["dynamicid"] = dynamicId
                    requestParams.params["content"] = reply
                    requestParams.params["commentid"] = commentId
                    if (replyMode == 2) {    //二级回复需要添加被回复用户的ID
                        requestParams.params["fromuserid"] = replyUserId
                    }
                    // The response goes to CommentCallback. This method does not reset replyMode,
                    // commentId or the input itself.
                    ApiClient.getInstance().createService(CommunityApi::class.java)
                        .getUserComments(requestParams.buildSignedParams()).compose(IoToMainTransformer()).compose(bindLifecycle()).subscribe(CommentCallback(this))
                } else {
                    LoginActivity.start(this)
                }
            R.id.iv_like -> {
                val requestParams = RequestParams()
                requestParams.params["dynamicid"] = dynamicId
                // Uses rootCommentId rather than commentId, so the like goes to the root comment
                // even in reply mode 2.
                requestParams.params["commentid"] = rootCommentId
                // Toggles against the last loaded state. An islike of 0 sends "1", and any other
                // value, including no loaded comment (null), sends "0".
                val thumpState = if (currentComment?.islike == 0) "1" else "0"
                requestParams.params["status"] = thumpState
                ApiClient.getInstance().createService(CommunityApi::class.java)
                    .likeDynamic(requestParams.buildSignedParams()).compose(IoToMainTransformer()).compose(bindLifecycle()).subscribe(LikeCallback(this))
            }
            R.id.tv_new -> {
                // autoRefresh reaches onRefresh, which reloads page 1 with the new sortType. The
                // tab colours and weights mark which sort is active.
                sortType = 1
                page = 1
                (binding as DynamicCommentChildBinding).refreshLayout.autoRefresh()
                (binding as DynamicCommentChildBinding).tvHot.setTextColor(ContextCompat.getColor(this, R.color.black2))
                (binding as DynamicCommentChildBinding).tvNew.setTextColor(ContextCompat.getColor(this, R.color.black1))
                (binding as DynamicCommentChildBinding).tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                (binding as DynamicCommentChildBinding).tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
            R.id.tv_hot -> {
                sortType = defaultState
                page = 1
                (binding as DynamicCommentChildBinding).refreshLayout.autoRefresh()
                (binding as DynamicCommentChildBinding).tvHot.setTextColor(ContextCompat.getColor(this, R.color.black1))
                (binding as DynamicCommentChildBinding).tvNew.setTextColor(ContextCompat.getColor(this, R.color.black2))
                (binding as DynamicCommentChildBinding).tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                (binding as DynamicCommentChildBinding).tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Runs when the list is pulled past its end. If the request fails, onFailure undoes this
        // increment.
        page++
        initData()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        // Turns load more back on after an empty page had switched it off.
        refreshLayout.setEnableLoadMore(true)
        initData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).transparentStatusBar()
            .statusBarDarkFont(false).keyboardEnable(true).init()
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.action_dialog_out)
        // Hiding the keyboard here covers every way out, including the swipe-down close in
        // onTouchEvent.
        ActivityUtils.hideKeyboard(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.hideSoftInput(this, (binding as DynamicCommentChildBinding).etComment)
    }

    /**
     * Activity.onTouchEvent only receives touches that no child view consumed. Vertical movement
     * is checked first. For example, a swipe from (50,100) to (300,250) gives upY - downY = 150,
     * which is over 100, so the page closes even though the horizontal move is 250. Only a
     * downward move of more than 100 pixels does anything.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        if (event.action == MotionEvent.ACTION_UP) {
            upX = event.x
            upY = event.y
            if (downY - upY > 100) {
                // 向上滑动，不处理
            } else if (upY - downY > 100) {
                // 向下滑动时关闭页面
                finish()
            } else if (downX - upX > 100) {
                // 向左滑动，不处理
            } else if (upX - downX > 100) {
                // 向右滑动，不处理
            }
        }
        // The default activity handling still runs for every event.
        return super.onTouchEvent(event)
    }

    /**
     * Called on the main thread with an updated comment, and refreshes the header views from it.
     * currentComment is not replaced, so the like button still reads islike from the last initData
     * response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateCommentEvent(event: CommentChildBean) {
        val header = event.header
        Glide.with(this).load(header).into((binding as DynamicCommentChildBinding).faceImage)
        (binding as DynamicCommentChildBinding).tvNickName.setText(event.username)
        (binding as DynamicCommentChildBinding).tvTime.setText(event.created)
        (binding as DynamicCommentChildBinding).tvLikeCount.setText(event.like_count.toString() + "")
        val likeDrawable = AppCompatResources.getDrawable(this, if (event.islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press)
        (binding as DynamicCommentChildBinding).ivLike.setImageDrawable(likeDrawable)
        (binding as DynamicCommentChildBinding).tvContent.setText(event.content)
        updateSexIcon(event)
        Glide.with(this).load(event.level_icon).into((binding as DynamicCommentChildBinding).levelImage)
    }

    /**
     * Returns to replying to the root, like onKeyboardHidden does, but leaves the hint unchanged
     * and also hides the soft keyboard.
     */
    fun resetReply() {
        replyMode = 1
        replyUserId = ""
        commentId = rootCommentId
        (binding as DynamicCommentChildBinding).etComment.getText().clear()
        ActivityUtils.hideSoftInput(this, (binding as DynamicCommentChildBinding).etComment)
    }

    /**
     * Reads currentComment. An islike of 0 shows the plain praise icon, and any other value shows
     * the pressed one.
     */
    fun updateLikeView() {
        (binding as DynamicCommentChildBinding).tvLikeCount.setText(currentComment?.like_count.toString())
        val likeDrawable = AppCompatResources.getDrawable(this, if (currentComment?.islike == 0) R.mipmap.icon_praise else R.mipmap.icon_praise_press)
        (binding as DynamicCommentChildBinding).ivLike.setImageDrawable(likeDrawable)
    }

    fun updateSexIcon(bean: CommentChildBean) {
        // Sex 0 uses INVISIBLE, which keeps the icon's layout space. Values other than 0, 1 and 2
        // leave ivSex as it was.
        when (bean.sex) {
            0 -> (binding as DynamicCommentChildBinding).ivSex.visibility = View.INVISIBLE
            1 -> {
                val maleDrawable = AppCompatResources.getDrawable(this, R.mipmap.icon_male)
                (binding as DynamicCommentChildBinding).ivSex.setImageDrawable(maleDrawable)
                (binding as DynamicCommentChildBinding).ivSex.visibility = View.VISIBLE
            }
            2 -> {
                val femaleDrawable = AppCompatResources.getDrawable(this, R.mipmap.icon_famale)
                (binding as DynamicCommentChildBinding).ivSex.setImageDrawable(femaleDrawable)
                (binding as DynamicCommentChildBinding).ivSex.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The sortType used at start and by the hot tab.
         */
        const val defaultState = 0
    }
}
