/*
 * Lists the user's mood topics from MoodApi.getMoodTopic with "states" 1, paged through
 * SmartRefreshLayout load-more. Each successful reply appends to moodList. Page 1 creates a
 * MoodTopicAdapter and gives it moodList; later pages only notify that adapter. Two EventBus
 * handlers on the main thread remove a deleted item or update an item's like state in the
 * adapter's list. Whether the empty container or the list is shown depends on whether moodList is
 * empty.
 */
package app.mine.mood

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MoodTopicBean
import com.alsarex.cn.brand_union.R
import com.youth.banner.util.LogUtils
import app.find.moodtopic.MoodTopicAdapter
import app.api.MoodApi
import app.model.NamedValue
import app.model.TitledCounterRange
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.RefreshListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.MultipleViewFragment

class MineMoodFragment : MultipleViewFragment<ViewBinding>(), OnRefreshLoadMoreListener {
    /**
     * Null until a first page succeeds; until then both event handlers find index -1 and do
     * nothing.
     */
    private var adapter: MoodTopicAdapter? = null
    /**
     * 1-based page number, sent as "pages".
     */
    private var pageIndex = 1
    /**
     * Collects the items of every successful page; this fragment never clears it.
     */
    private var moodList: MutableList<MoodTopicBean.ListBean> = mutableListOf()

    // Binds the inflated layout by hand; a missing view fails with its resource name.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast when
        // building RefreshListBinding.
        val view = layoutInflater.inflate(R.layout.fragment_mine_mood, null, false)
        // missingId follows each lookup, so the exception names the first of the five views that
        // is absent.
        var missingId = R.id.ll_empty_layout
        val emptyLayout = view.findViewById<NestedScrollView>(R.id.ll_empty_layout)
        if (emptyLayout != null) {
            missingId = R.id.refreshLayout
            val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            if (refreshLayout != null) {
                missingId = R.id.rv_mood_topic
                val listView = view.findViewById<RecyclerView>(R.id.rv_mood_topic)
                if (listView != null) {
                    missingId = R.id.tv_empty_text
                    val emptyText = view.findViewById<TextView>(R.id.tv_empty_text)
                    if (emptyText != null) {
                        missingId = R.id.v_empty
                        val emptyView = view.findViewById<View>(R.id.v_empty)
                        if (emptyView != null) {
                            return RefreshListBinding(view as ConstraintLayout, emptyLayout, refreshLayout, listView, emptyText, emptyView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        useEventBus = true
        val binding = binding as RefreshListBinding
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
        // Only load-more stays active; onRefresh is still implemented for the listener interface.
        binding.refreshLayout.setEnableRefresh(false)
    }

    /**
     * A NamedValue's name is matched against item ids. The first match is removed and animated
     * out; no match is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEvent(namedValue: NamedValue) {
        val index = adapter?.list?.indexOfFirst { it.id == namedValue.name } ?: -1
        if (index != -1) {
            adapter?.list?.removeAt(index)
            adapter?.notifyItemRemoved(index)
        }
    }

    /**
     * title carries the item id; min becomes islike and max becomes fabulous for the first
     * matching row, which is then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeMoodEvent(rangeEvent: TitledCounterRange) {
        val index = adapter?.list?.indexOfFirst { it.id == rangeEvent.title } ?: -1
        if (index != -1) {
            adapter?.list?.get(index)?.islike = rangeEvent.min
            adapter?.list?.get(index)?.fabulous = rangeEvent.max
            adapter?.notifyItemChanged(index)
        }
    }

    override fun initData() {
        val request = RequestParams()
        request.paramMap.put("states", 1)
        request.paramMap.put("pages", pageIndex)
        val call = ApiClient.getInstance()
            .createService(MoodApi::class.java)
            .getMoodTopic(request.buildSignedParams())
        call.compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<MoodTopicBean>() {
                override fun onSuccess(content: BaseResponse<MoodTopicBean>?) {
                    content?.data?.let {
                        val binding = binding as RefreshListBinding
                        // The items are appended before the page check, so on page 1 they are
                        // already in moodList when the adapter receives it.
                        moodList.addAll(it.list)
                        if (pageIndex == 1) {
                            // Page 1 replaces any earlier adapter. Its own list is cleared and
                            // then replaced by moodList.
                            adapter = MoodTopicAdapter(requireContext()).apply { list.clear() }
                            adapter?.list = moodList
                            binding.listView.layoutManager = LinearLayoutManager(requireContext()).apply {
                                orientation = RecyclerView.VERTICAL
                            }
                            binding.listView.adapter = adapter
                            binding.refreshLayout.finishRefresh()
                        } else {
                            // Later pages only notify the adapter, which was given moodList on
                            // page 1.
                            adapter?.notifyDataSetChanged()
                            binding.refreshLayout.finishLoadMore()
                        }
                        // Visibility follows the whole accumulated list, not this page. For
                        // example, an empty page 2 after 10 items keeps the list shown.
                        if (moodList.isEmpty()) {
                            binding.listView.visibility = View.GONE
                            binding.scrollContainer.visibility = View.VISIBLE
                        } else {
                            binding.listView.visibility = View.VISIBLE
                            binding.scrollContainer.visibility = View.GONE
                        }
                    }
                }

                override fun onFailure(ex: Throwable?) {
                    // A failed request is logged; a failed load-more finishes its indicator and
                    // steps the page index back so the same page is requested again.
                    LogUtils.d(ex.toString())
                    if (pageIndex > 1) {
                        pageIndex--
                        (binding as RefreshListBinding).refreshLayout.finishLoadMore(false)
                    }
                }
            })
    }

    override fun onLoadMore(p0: RefreshLayout) {
        // The page is advanced before the request, and a failed load rolls it back.
        pageIndex++
        initData()
    }

    override fun onRefresh(p0: RefreshLayout) {
        // Resets to the first page; because refresh is disabled in initView, the pull gesture does
        // not trigger this.
        pageIndex = 1
        initData()
    }
}
