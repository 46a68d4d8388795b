/*
 * Shows a refreshable, pageable list of followed clubs and their dynamics, fetched through
 * CommunityApi.getFollowedClubs. Refresh resets pageIndex to 1 and load-more increments it, and
 * each then calls initData. The first page rebuilds the list from a club header row, a title row
 * and dynamics, depending on which parts came back empty, while later pages only append dynamics.
 * The EventBus handlers patch or remove DynamicListBean rows in the adapter, matching them by
 * dynamic_id or userid.
 */
package app.club.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.CommunityApi
import app.club.listener.DynamicListAdapter
import app.model.CountedText
import app.model.LabeledCount
import app.model.NamedItem
import app.model.NamedLabel
import app.model.NamedText
import app.model.TextCountItem
import app.model.TitledCounterDetail
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import app.ui.binding.RecommendFragmentBinding
import androidx.viewbinding.ViewBinding
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.entity.ItemTitleBean
import com.alsarex.brand.garromex.entity.RecommendBean
import com.alsarex.cn.brand_union.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.MultipleViewFragment

class RecommendFragment2 : MultipleViewFragment<ViewBinding>(), OnRefreshLoadMoreListener {

  /**
   * One-based page number sent as "pages". A value of 1 makes onSuccess rebuild the list, and any
   * larger value makes it append.
   */
  var pageIndex: Int = 1

  var adapter: DynamicListAdapter? = null

  /**
   * Scratch list reused for each response: it is cleared and refilled before being passed to
   * adapter.addAll, so it holds only the latest batch, not the whole list.
   */
  val items = mutableListOf<Any>()

  override fun createBinding(): ViewBinding {
    return RecommendFragmentBinding.inflate(layoutInflater)
  }

  override fun initData() {
    val requestParams = RequestParams().apply {
      params["pages"] = pageIndex
    }
    val observable = ApiClient.getInstance().createService(CommunityApi::class.java)
      .getFollowedClubs(requestParams.buildSignedParams())
    val executor = IoThreadPool.executor
    observable.compose(IoToMainTransformer<BaseResponse<RecommendBean>>())
      .compose(bindToLifecycle())
      .subscribe(object : ResponseObserver<RecommendBean>() {
        override fun onFailure(e: Throwable?) {
          // Skips all view work once the fragment has no activity.
          if (activity == null) {
            return
          }
          val binding = viewBinding as RecommendFragmentBinding
          binding.refreshLayout.apply {
            // A failed first page clears the list and shows the error view. A failed later page
            // steps pageIndex back, for example from 3 to 2, so the next onLoadMore asks for page
            // 3 again.
            if (pageIndex == 1) {
              finishRefresh()
              adapter?.clear()
              showError()
            } else {
              pageIndex--
              finishLoadMore()
            }
          }
        }

        override fun onSuccess(response: BaseResponse<RecommendBean>?) {
          // A null response or null data returns without touching the list or the refresh layout.
          if (response == null) {
            return
          }
          val bean = response.data ?: return
          val binding = viewBinding as RecommendFragmentBinding
          binding.refreshLayout.apply {
            if (pageIndex == 1) {
              when {
                // Neither clubs nor dynamics: the empty-state view is shown and the list is
                // emptied.
                bean.my_societies.isNullOrEmpty() && bean.dynamic_list.isNullOrEmpty() -> {
                  showStatus(R.drawable.icon_dynamic_empty, "还没有关注的人呢")
                  items.clear()
                  adapter?.clear()
                }
                // Clubs but no dynamics: the empty-state view is still shown, yet the list gets
                // one row holding the whole my_societies list.
                !bean.my_societies.isNullOrEmpty() && bean.dynamic_list.isNullOrEmpty() -> {
                  showStatus(R.drawable.icon_dynamic_empty, "还没有关注的人呢")
                  items.clear()
                  adapter?.clear()
                  adapter?.clubTitle = "我的社团"
                  items.add(bean.my_societies)
                  adapter?.addAll(items)
                }
                // No own clubs but some dynamics: the header row holds societiesList instead. For
                // example, 3 dynamics give 5 rows: the club list, the title row and the 3
                // dynamics.
                bean.my_societies.isNullOrEmpty() && !bean.dynamic_list.isNullOrEmpty() -> {
                  hideStatusView()
                  items.clear()
                  adapter?.clear()
                  adapter?.clubTitle = "推荐社团"
                  items.add(bean.societiesList)
                  items.add(ItemTitleBean("我的关注"))
                  items.addAll(bean.dynamic_list)
                  adapter?.addAll(items)
                }
                else -> {
                  hideStatusView()
                  items.clear()
                  adapter?.clear()
                  adapter?.clubTitle = "我的社团"
                  items.add(bean.my_societies)
                  items.add(ItemTitleBean("我的关注"))
                  items.addAll(bean.dynamic_list)
                  adapter?.addAll(items)
                }
              }
              finishRefresh()
            } else {
              // Later pages append only dynamic_list, so a page of 10 dynamics leaves items.size
              // at 10.
              items.clear()
              items.addAll(bean.dynamic_list)
              adapter?.addAll(items)
              // An empty page ends paging; otherwise finishLoadMore finishes this load-more
              // normally.
              if (items.size > 0) {
                finishLoadMore()
              } else {
                finishLoadMoreWithNoMoreData()
              }
            }

          }
        }
      })
  }

  /**
   * Incremented before fetching; onFailure undoes this for a failed page.
   */
  override fun onLoadMore(refreshLayout: RefreshLayout) {
    pageIndex++
    initData()
  }

  override fun onRefresh(refreshLayout: RefreshLayout) {
    pageIndex = 1
    initData()
  }


  override fun initView() {
    // Flag read by MultipleViewFragment; the @Subscribe handlers below depend on EventBus
    // delivery.
    useEventBus = true
    val binding = viewBinding as RecommendFragmentBinding
    binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    binding.recyclerView.apply {
      // The value 1 is DividerItemDecoration's vertical orientation, matching the layout manager.
      addItemDecoration(object : DividerItemDecoration(this@RecommendFragment2.context, 1) {
        override fun getItemOffsets(
          outRect: Rect,
          view: View,
          parent: RecyclerView,
          state: RecyclerView.State
        ) {
          val position = parent.getChildAdapterPosition(view)
          // No divider offset for the second item
          if (position != RecyclerView.NO_POSITION && position == 1) {
            return
          }
          super.getItemOffsets(outRect, view, parent, state)
        }
      })
      // The adapter is built only when the fragment has a context. Without one it stays null, and
      // every adapter?. call below does nothing.
      this@RecommendFragment2.adapter = this@RecommendFragment2.context?.let {
        DynamicListAdapter(it, 7)
      }
      layoutManager = LinearLayoutManager(this@RecommendFragment2.context).apply {
        orientation = RecyclerView.VERTICAL
      }
      // Inside apply, a bare adapter means the RecyclerView's property, so the qualified form is
      // needed to read the fragment's field.
      adapter = this@RecommendFragment2.adapter

    }
  }

  override fun onRetryClick() {
    // autoRefresh goes through onRefresh, which resets to page 1.
    hideStatusView()
    (viewBinding as RecommendFragmentBinding).refreshLayout.autoRefresh()
  }

  /**
   * 列表点赞
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLikeDynamicEvent(event: TitledCounterDetail) {
    // Rows are matched by dynamic_id equal to event.text. Non-dynamic rows, such as the club
    // header and the title row, never match.
    val adapter = adapter ?: return
    val index = adapter.items?.indexOfFirst {
      (it as? DynamicListBean)?.dynamic_id == event.text
    } ?: return
    // -1 means no row matched; the ?: return above handles a null items list.
    if (index == -1) {
      return
    }
    (adapter.items?.get(index) as DynamicListBean).apply {
      islike = event.start
      like_count = event.label
      like_count_num = event.end
    }
    adapter.notifyItemChanged(index, "like")
  }

  /**
   * 列表分享
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShareDynamicEvent(event: LabeledCount) {
    // Same lookup, keyed by event.name; only share_count_num changes, and the row is notified with
    // the "share" payload.
    val adapter = adapter ?: return
    val index = adapter.items?.indexOfFirst {
      (it as? DynamicListBean)?.dynamic_id == event.name
    } ?: return
    if (index == -1) {
      return
    }
    (adapter.items?.get(index) as DynamicListBean).apply {
      share_count_num = event.count
    }
    adapter.notifyItemChanged(index, "share")
  }


  /**
   * 列表收藏数量
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCollectEvent(event: TextCountItem) {
    // Changes iscollect in place without notifying the adapter, so the row shows the new state
    // only the next time it is bound.
    adapter?.items?.let {
      val index = it.indexOfFirst { i ->
        (i as? DynamicListBean)?.dynamic_id == event.text
      }
      if (index == -1) {
        return
      }
      (it[index] as DynamicListBean).apply {
        iscollect = event.count
      }
    }
  }

  /**
   * 删除列表
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onDeleteDynamicEvent(event: NamedText) {
    // Removes the matching dynamic row by its index.
    val adapter = adapter ?: return
    val index = adapter.items?.indexOfFirst {
      (it as? DynamicListBean)?.dynamic_id == event.name
    } ?: return
    if (index == -1) {
      return
    }
    adapter.removeItem(index)
  }

  /**
   * 屏蔽用户
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onShieldEvent(event: NamedItem) {
    adapter?.items?.run {
      // filter returns a new list, so clearing the adapter afterwards does not empty it.
      // Non-dynamic rows give a null userid, so they are kept unless event.name is null.
      val list = this.filter {
        (it as? DynamicListBean)?.userid != event.name
      }
      adapter?.clear()
      adapter?.addAll(list)
    }
  }

  /**
   * 删除举报
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReportEvent(event: NamedLabel) {
    // Same removal as deletion, but matched on event.label.
    val adapter = adapter ?: return
    val index = adapter.items?.indexOfFirst {
      (it as? DynamicListBean)?.dynamic_id == event.label
    } ?: return
    if (index == -1) {
      return
    }
    adapter.removeItem(index)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoginSuccessEvent(event: CountedText) {
    // Only a CountedText with value 9001 triggers a reload from the first page.
    if (event.value == 9001) {
      // The reset makes the reload take the first-page rebuild branch.
      pageIndex = 1
      initData()
    }
  }
}
