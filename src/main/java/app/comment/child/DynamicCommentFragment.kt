/*
 * Shows the comment list for one dynamic inside a pull-to-refresh layout and holds the paging,
 * sort and count state that each fetch reads. initView reads the dynamic id from the arguments and
 * wires up the adapter, and initData makes the first fetch. onRefresh, onLoadMore and the two sort
 * tabs change page or sortType and then call loadComments again. Its observer either replaces the
 * list (page 1) or appends to it, then updates the count label. Tapping a row passes the comment's
 * id, author and position to the hosting DynamicDetailActivity and focuses its reply input, and
 * like events from the event bus update one row in place.
 */
package app.comment.child

import androidx.viewbinding.ViewBinding

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.league.comment.child.CommentAdapter
import app.model.TitledCounter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.CommunityApi
import app.ui.binding.DetailPageBinding2
import app.ui.binding.CommentDynamicBinding
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.league.DynamicDetailActivity
import com.alsarex.cn.brand_union.R
import app.rx.IoToMainTransformer
import ui.BaseRecyclerAdapter
import ui.MultipleViewFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicCommentFragment : MultipleViewFragment<ViewBinding>(), com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener, View.OnClickListener {
    var dynamicId: String? = null
    /**
     * Holds the total from the last successful page. It is zeroed on an empty first page or on a
     * failure, and it is shown by updateCommentCount.
     */
    var commentCount = 0
    var adapter: CommentAdapter? = null
    /**
     * Starts on the hot sort value, so the first fetch sends isnew=2. The tabs in onClick switch
     * it between the two strings.
     */
    var sortType: String = "最热"
    /**
     * Page numbers start at 1. Page 1 replaces the list, and any larger page appends to it.
     */
    var page: Int = 1

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        return CommentDynamicBinding.inflate(layoutInflater)
    }

    override fun initView() {
        useEventBus = true
        if (arguments != null) {
            dynamicId = requireArguments().getString("dynamicid")
            requireArguments().getString("param2")
        }
        (binding as CommentDynamicBinding).refreshLayout.setOnRefreshLoadMoreListener(this)
        (binding as CommentDynamicBinding).tvNew.setOnClickListener(this)
        (binding as CommentDynamicBinding).tvHot.setOnClickListener(this)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        (binding as CommentDynamicBinding).rvComment.setLayoutManager(layoutManager)
        // The adapter needs a non-null dynamicId, which it sends with like requests. If context is
        // null, no adapter is made and the ?. calls below do nothing.
        adapter = context?.let { CommentAdapter(it, dynamicId!!) }
        (binding as CommentDynamicBinding).rvComment.setAdapter(adapter)
        //评论点击
        adapter?.listener = BaseRecyclerAdapter.OnItemClickListener { position, item ->
            val bean = item as CommentBean.CommentListBean
            // The cast requires this fragment to be hosted by DynamicDetailActivity. The fields
            // set here record on that activity which comment, author and row the reply is aimed
            // at, with replyType 1.
            val detailActivity = activity as DynamicDetailActivity
            detailActivity.commentId = bean.commentid
            detailActivity.replyTo = bean.userid
            detailActivity.replyType = 1
            detailActivity.commentPosition = position
            // For example, a comment by "amy" sets the hint to "回复 amy: ".
            val inputHint = "回复 ${bean.username}: "
            (detailActivity.binding as DetailPageBinding2).commentInput.setHint(inputHint)
            (detailActivity.binding as DetailPageBinding2).commentInput.setFocusable(true)
            (detailActivity.binding as DetailPageBinding2).commentInput.setFocusableInTouchMode(true)
            (detailActivity.binding as DetailPageBinding2).commentInput.requestFocus()
            // Focus is requested before this call so the input already holds focus when ActivityUtils.showSoftInput acts
            // on it.
            ActivityUtils.showSoftInput(detailActivity, (detailActivity.binding as DetailPageBinding2).commentInput)
        }
    }

    fun loadComments() {
        val requestParams = RequestParams()
        requestParams.params.put("dynamicid", dynamicId)
        requestParams.params
            .put("pages", page)
        //1：最新  2 最热
        val sort_index = if ("最热" == sortType) 2 else 1
        requestParams.params.put("isnew", sort_index)
        ApiClient.getInstance().createService(CommunityApi::class.java)
            .getCommentList(requestParams.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<CommentBean>() {
                override fun onSuccess(ret: BaseResponse<CommentBean>?) {
                    // A null body or null data ends the callback without finishing either refresh
                    // spinner.
                    if (ret == null || ret.data == null) return
                    if (ret.data!!.comment_list.size == 0) {
                        // An empty first page shows the empty-state view, stops the refresh
                        // spinner and returns before the list is cleared, so the adapter keeps
                        // whatever rows it already held.
                        if (page == 1) {
                            (binding as CommentDynamicBinding).tvEmptyReply.visibility = View.VISIBLE
                            (binding as CommentDynamicBinding).refreshLayout.finishRefresh()
                            commentCount = 0
                            updateCommentCount()
                            return
                        }
                    }
                    // An empty later page marks the end of the list. Load-more stays switched off
                    // until a page-1 result turns it back on below.
                    if (ret.data!!.comment_list.size == 0) {
                        (binding as CommentDynamicBinding).refreshLayout.finishLoadMore()
                        (binding as CommentDynamicBinding).refreshLayout.setEnableLoadMore(false)
                    }
                    // Page 1 replaces the whole list, hides the empty view and re-enables
                    // load-more. For example, after scrolling to page 3, a refresh resets page to
                    // 1 and the three pages collapse into the fresh first page.
                    if (page == 1) {
                        adapter?.clear()
                        adapter?.addAll(ret.data!!.comment_list)
                        (binding as CommentDynamicBinding).tvEmptyReply.visibility = View.GONE
                        (binding as CommentDynamicBinding).refreshLayout.setEnableLoadMore(true)
                        (binding as CommentDynamicBinding).refreshLayout.finishRefresh()
                        commentCount = ret.data!!.comment_count
                    } else {
                        adapter?.addAll(ret.data!!.comment_list)
                        (binding as CommentDynamicBinding).refreshLayout.finishLoadMore()
                        // The server's comment_count is the total on every page.
                        commentCount = ret.data!!.comment_count
                    }
                    updateCommentCount()
                }

                // On failure, the count is reset and the empty view is shown whatever the page,
                // even while earlier pages are still listed. Both spinners are finished because
                // either a refresh or a load-more may have started the call.
                override fun onFailure(e: Throwable?) {
                    (binding as CommentDynamicBinding).refreshLayout.finishRefresh()
                    (binding as CommentDynamicBinding).refreshLayout.finishLoadMore()
                    if (page > 1) {
                        page--
                    }
                    commentCount = 0
                    (binding as CommentDynamicBinding).tvEmptyReply.visibility = View.VISIBLE
                    updateCommentCount()
                }
            })
    }

    /**
     * Load more advances the page before fetching. A failed fetch rolls it back, so the next
     * attempt asks for the same page.
     */
    override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page += 1
        loadComments()
    }

    /**
     * A refresh always restarts at page 1, which makes loadComments replace the list rather than
     * append to it.
     */
    override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
        page = 1
        loadComments()
    }

    /**
     * The first fetch uses the field defaults: page 1 and the hot sort.
     */
    override fun initData() {
        loadComments()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val id = v?.id
        // Each tab sets sortType and page, then calls autoRefresh, which reaches onRefresh and
        // loadComments. The colour and bold swap runs only while the fragment has a context.
        if (id == R.id.tv_hot) {
            sortType = "最热"
            page = 1
            (binding as CommentDynamicBinding).refreshLayout.autoRefresh()
            val context = context
            if (context != null) {
                (binding as CommentDynamicBinding).tvHot.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black1
                    )
                )
                (binding as CommentDynamicBinding).tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                (binding as CommentDynamicBinding).tvNew.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.black2
                    )
                )
                (binding as CommentDynamicBinding).tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        } else if (id == R.id.tv_new) {
            sortType = "最新"
            page = 1
            (binding as CommentDynamicBinding).refreshLayout.autoRefresh()
            val context = context
            if (context != null) {
                (binding as CommentDynamicBinding).tvHot.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black2
                    )
                )
                (binding as CommentDynamicBinding).tvHot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                (binding as CommentDynamicBinding).tvNew.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.black1
                    )
                )
                (binding as CommentDynamicBinding).tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        }
        // The click is reported to the analytics helper for both tabs and for any other view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * A TitledCounter whose title equals a commentid updates that row: count becomes islike, total
     * becomes like_count, and only that item is rebound. No match gives index -1 and a missing
     * adapter gives null, and both are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeDynamicEvent(count: TitledCounter) {
        val index = adapter?.mList?.indexOfFirst {
            it.commentid == count.title
        }
        index?.takeIf { it >= 0 }?.let { id ->
            adapter?.mList?.get(id)?.islike = count.count
            adapter?.mList?.get(id)?.like_count = count.total
            adapter?.notifyItemChanged(id)
        }
    }

    /**
     * Only a positive count is written. With zero, the label keeps its previous text.
     */
    fun updateCommentCount() {
        if (commentCount > 0) {
            (binding as CommentDynamicBinding).tvCommentCount.text = commentCount.toString()
        }
    }
}
