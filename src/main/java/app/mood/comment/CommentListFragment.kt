/*
 * Shows the paged comment list of one mood post, with hot and newest sorting, pull-to-refresh and
 * load-more. initView wires the refresh layout, the sort tabs and the adapter. loadComments
 * requests the current page and sort order, then either replaces the list (page 1) or appends to
 * it, keeping the page counter, empty view and count label in step. Tapping a row puts the hosting
 * MoodDetailActivity into reply mode, and like events posted by CommentLikeCallback patch the
 * matching row in place.
 */
package app.mood.comment

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.model.TitledCounter
import app.comment.adapter.CommentAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.MoodApi
import app.rx.IoToMainTransformer
import app.databinding.ActivityMoodRecordBinding
import app.ui.binding.CommentDynamicBinding
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.find.mood.MoodDetailActivity
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.BaseRecyclerAdapter
import ui.MultipleViewFragment

class CommentListFragment : MultipleViewFragment<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener,
    View.OnClickListener {
    /**
     * Read from the "moodId" argument in initView. It must be non-null there, because the adapter
     * is built with moodId!!, and it is sent as user_mood_id on every request.
     */
    var moodId: String? = null

    /**
     * 评论总数
     */
    var commentCount: Int = 0
    var adapter: CommentAdapter? = null

    /**
     * 排序 最新,最热
     */
    var sortOrder: String = "最热"
    /**
     * A 1-based page number, sent as pages. onRefresh and the sort tabs reset it to 1, and
     * onLoadMore raises it.
     */
    var page: Int = 1
    override fun createBinding(): ViewBinding? {
        return CommentDynamicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        useEventBus = true
        if (arguments != null) {
            moodId = arguments?.getString("moodId")
            arguments?.getString("param2")
        }

        binding!!.run {
            (this as CommentDynamicBinding).refreshLayout.setOnRefreshLoadMoreListener(this@CommentListFragment)
            tvNew.setOnClickListener(this@CommentListFragment)
            tvHot.setOnClickListener(this@CommentListFragment)

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            rvComment.layoutManager = linearLayoutManager
            // Without a context the adapter stays null, and every later adapter?. call is skipped.
            adapter = context?.let { CommentAdapter(it, moodId!!) }
            rvComment.adapter = adapter
        }

        // Row taps set the reply target on the hosting MoodDetailActivity (replyMode 1, comment
        // id, user id, position). The cast assumes the fragment is shown in that activity.
        adapter?.listener = object : BaseRecyclerAdapter.OnItemClickListener<CommentBean.CommentListBean> {

            /**
             * 评论用户回复评论回调
             */
            override fun onItemClick(position: Int, data: CommentBean.CommentListBean?) {
                // 通知Activity变更评论数据
                val detailActivity = activity as MoodDetailActivity
                data as CommentBean.CommentListBean
                detailActivity.replyCommentId = data.commentid
                detailActivity.replyUserId = data.userid
                detailActivity.replyMode = 1
                detailActivity.replyPosition = position

                // The target is shown only as the hint, so text the user has already typed is
                // kept.
                val append = "回复 ${data.username}: "
                val editText = (detailActivity.binding as ActivityMoodRecordBinding).etComment
                editText.hint = append
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                // Focus is taken before the soft keyboard is shown, so the keyboard opens for this
                // field.
                editText.requestFocus()
                ActivityUtils.showSoftInput(detailActivity, editText)
            }
        }
    }

    override fun initData() {
        loadComments()
    }

    fun loadComments() {
        val params = RequestParams()
        params.put("user_mood_id", moodId)
        params.put("pages", page)

        // "最热" (set by the hot tab) sends state 1, and any other value, such as "最新" from the new
        // tab, sends state 0.
        if (sortOrder == "最热") {
            params.put("state", 1)
        } else {
            params.put("state", 0)
        }

        // A response whose data is null is ignored entirely.
        ApiClient.instance
            ?.createService(MoodApi::class.java)
            ?.getMoodCommentList(params.buildSignedParams())!!
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<CommentBean?>() {
                override fun onSuccess(baseResponse: BaseResponse<CommentBean?>?) {
                    if (baseResponse?.data != null) {
                        // An empty first page means there are no comments. The code shows the
                        // empty view, ends the refresh, zeroes the count and returns before the
                        // adapter is touched.
                        if (baseResponse.data!!.comment_list.size == 0) {
                            if (page == 1) {
                                binding!!.run {
                                    this as CommentDynamicBinding
                                    tvEmptyReply.visibility = View.VISIBLE
                                    refreshLayout.finishRefresh()
                                    commentCount = 0
                                    updateCommentCount()
                                }
                                return
                            }
                        }
                        // This is reached for an empty list only when page > 1, which marks the
                        // end of the data. Load-more is switched off until onRefresh enables it
                        // again, and the flow then continues into the append branch with an empty
                        // list.
                        if (baseResponse.data!!.comment_list.size == 0) {
                            binding!!.run {
                                this as CommentDynamicBinding
                                refreshLayout.finishLoadMore()
                                refreshLayout.setEnableLoadMore(false)
                            }
                        }
                        // Page 1 replaces the whole list, hides the empty view and takes
                        // comment_count as the total.
                        if (page == 1) {
                            adapter?.clear()
                            adapter?.addAll(baseResponse.data!!.comment_list)
                            binding!!.run {
                                this as CommentDynamicBinding
                                tvEmptyReply.visibility = View.GONE
                                refreshLayout.finishRefresh()
                            }
                            commentCount = baseResponse.data!!.comment_count
                        } else {
                            adapter?.addAll(baseResponse.data!!.comment_list)
                            binding!!.run {
                                this as CommentDynamicBinding
                                refreshLayout.finishLoadMore()
                            }
                            // On later pages the server's comment_count replaces the stored
                            // total.
                            commentCount = baseResponse.data!!.comment_count
                        }
                        updateCommentCount()
                    }
                }

                // Stepping the page back makes the next load-more ask for the same page again. For
                // example, a failure on page 3 leaves page 2, and the next onLoadMore requests
                // page 3 once more.
                override fun onFailure(t: Throwable?) {
                    binding!!.run {
                        this as CommentDynamicBinding
                        refreshLayout.finishRefresh()
                        if (page > 1) {
                            page--
                            refreshLayout.finishLoadMore()
                        }
                        tvEmptyReply.visibility = View.VISIBLE
                    }
                    commentCount = 0
                    updateCommentCount()
                }
            })
    }

    /**
     * Only positive totals are written, so a count of 0 leaves the label's current text unchanged.
     */
    fun updateCommentCount() {
        if (commentCount > 0) {
            (binding as CommentDynamicBinding).tvCommentCount.text = commentCount.toString()
        }
    }

    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        // The page is advanced before the request; a failed load steps it back.
        page++
        loadComments()
    }

    /**
     * 刷新 重新加载
     *
     * @param refreshLayout
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        // Load-more is re-enabled here because an empty later page switches it off.
        refreshLayout.setEnableLoadMore(true)
        loadComments()
    }

    override fun onClick(v: View?) {
        // Each tab sets sortOrder and page 1, then calls autoRefresh. That drives onRefresh
        // through the listener set in initView, which reloads page 1 with the new state. The
        // selected tab is drawn in black1 bold and the other in black2 normal.
        if (v?.id == R.id.tv_hot) {
            sortOrder = "最热"
            page = 1
            binding!!.run {
                this as CommentDynamicBinding
                refreshLayout.autoRefresh()
            }
            context?.let {
                binding!!.run {
                    this as CommentDynamicBinding
                    tvHot.setTextColor(ContextCompat.getColor(it, R.color.black1))
                    tvNew.setTextColor(ContextCompat.getColor(it, R.color.black2))
                    tvHot.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvNew.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        } else if (v?.id == R.id.tv_new) {
            sortOrder = "最新"
            page = 1
            binding!!.run {
                this as CommentDynamicBinding
                refreshLayout.autoRefresh()
            }
            context?.let {
                binding!!.run {
                    this as CommentDynamicBinding
                    tvHot.setTextColor(ContextCompat.getColor(it, R.color.black2))
                    tvNew.setTextColor(ContextCompat.getColor(it, R.color.black1))
                    tvHot.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvNew.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
            }
        }
    }

    /**
     * Event Bus 回调, 用于接收来自子评论的点赞事件, 刷新点赞状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(event: TitledCounter) {
        // Finds the row whose commentid equals the event's title, which is the root comment id set
        // by CommentLikeCallback. It copies count into islike and total into like_count. No match
        // gives -1, and nothing changes.
        val index: Int? = adapter?.items?.indexOfFirst {
            (it as CommentBean.CommentListBean).commentid == event.title
        }
        if (index != null && index >= 0) {
            adapter?.items?.get(index)?.let {
                (it as CommentBean.CommentListBean).islike = event.count
            }
            adapter?.items?.get(index)?.let {
                (it as CommentBean.CommentListBean).like_count = event.total
            }
            adapter?.notifyItemChanged(index)
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
