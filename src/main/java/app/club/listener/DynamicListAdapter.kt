/*
 * Drives a mixed feed that holds topics, posts, a club list and section titles in one list of Any.
 * getItemViewType sorts each item into codes 1 to 6, and getLayoutId and onCreateViewHolder turn
 * the same code into a layout and a holder class. Binding is delegated to each holder's bind,
 * which receives the whole list and the index. Partial rebinds with a "like" or "share" payload
 * refresh only that part of a post row. Each time a post row is attached to the window, an
 * exposure event is sent whose page fields depend on source.
 */
package app.club.listener

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.sdk.AppHelpers
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.brand.garromex.entity.ItemTitleBean
import com.alsarex.brand.garromex.entity.TopicBean
import com.alsarex.cn.brand_union.R
import org.json.JSONObject
import ui.ActivityManager
import ui.BaseRecyclerAdapter
import java.util.Stack

/**
 * source is handed to every post holder and picks the page fields of the exposure event. clubTitle
 * is read only when a club-list holder is created, so changing it later does not affect holders
 * that already exist.
 */
class DynamicListAdapter(val context3: Context, val source: Int) :
    BaseRecyclerAdapter<Any>(context3) {
    var clubTitle = "我的社团"

    /**
     * With no payloads the holder rebinds fully. Otherwise only the first payload is read, and it
     * must be a String or the cast throws. Unknown payload strings, and holders that are not
     * DynamicViewHolder, do nothing.
     */
    override fun onBindViewHolder(holder: adapter.ViewHolder, i: Int, payloads: MutableList<Any>) {
        holder as adapter.ViewHolder
        if (payloads.isEmpty()) {
            holder.bind(mList, i)
        } else {
            when (payloads[0] as String) {
                "like" -> {
                    if (holder is DynamicViewHolder) {
                        holder.bindLikeButton(mList[i] as DynamicListBean)
                    }
                }
                "share" -> {
                    if (holder is DynamicViewHolder) {
                        holder.bindShareCount(mList[i] as DynamicListBean)
                    }
                }
            }
        }
    }

    /**
     * These codes must match getItemViewType and onCreateViewHolder. Code 4 and any unknown code
     * fall through to the normal post layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> R.layout.item_today_topic
            2 -> R.layout.item_dynamic_bg
            3 -> R.layout.item_dynamic_video
            5 -> R.layout.item_my_club
            6 -> R.layout.item_post_select_tbl_title
            else -> R.layout.item_dynamic_normal
        }
    }

    override fun bindItem(holder: adapter.ViewHolder?, i: Int) {
        holder?.bind(mList, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): adapter.ViewHolder {
        val view = inflater.inflate(getLayoutId(viewType), parent, false)
        // Code 4 and the else branch build the same holder, so an unknown code still gets a post
        // holder that matches its default layout.
        return when (viewType) {
            1 -> TopicViewHolder(view, context3)
            2 -> DynamicBgViewHolder(view, context3, source)
            3 -> DynamicVideoHolder(view, context3, source)
            4 -> DynamicContentViewHolder(view, context3, source)
            5 -> ClubListViewHolder(view, context3, clubTitle)
            6 -> SectionTitleViewHolder(view, context3)
            else -> DynamicContentViewHolder(view, context3, source)
        }
    }

    /**
     * The order of tests matters for posts. A nonzero dynamicimageid wins over a video, so a post
     * with both an image id and a videoUrl becomes type 2. Image id 0 with a null or blank
     * videoUrl gives type 4. Any List becomes the club-list row, whatever its elements are.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is TopicBean -> 1
            is DynamicListBean -> {
                if ((mList[position] as DynamicListBean).dynamicimageid != 0) {
                    2
                } else if (!(mList[position] as DynamicListBean).videoUrl.isNullOrBlank()) {
                    3
                } else {
                    4
                }
            }
            is List<*> -> 5
            is ItemTitleBean -> 6
            else -> 4
        }
    }

    override fun onViewAttachedToWindow(holder: adapter.ViewHolder) {
        val holder1 = holder as adapter.ViewHolder
        super.onViewAttachedToWindow(holder1)
        // adapterPosition is -1 when the holder has no position, and indexing mList with it would
        // throw.
        if (holder1.adapterPosition != -1) {
            val item = mList[holder1.adapterPosition]
            if (item is DynamicListBean) {
                var myChannelJson = JSONObject()
                var name = ""
                // The three branches differ only in the page strings passed to newJsonQuad. Source
                // 2 and source 7 each have their own strings, and every other source uses the
                // third set.
                when (source) {
                    2 -> {
                        val bean = mList[holder1.adapterPosition] as DynamicListBean
                        val position = holder1.adapterPosition
                        myChannelJson = AppHelpers.newJsonQuad("business", "发现", "\$url", "耍大牌活动页")
                        myChannelJson.put("article_title", bean.dynamic_id)
                        myChannelJson.put("article_id", bean.dynamic_id)
                        myChannelJson.put("position", position)

                        var aM = ActivityManager.getInstance()
                        var list: Stack<Activity>? = aM.activityStack
                        // The caller page name is looked up only when more than one activity is on
                        // the stack; otherwise name keeps its initial value.
                        if (list != null && list.size > 1) {
                            name = AppHelpers.stackElementFromEnd(
                                aM.activityStack,
                                -2,
                            ).javaClass.simpleName
                        }
                    }
                    7 -> {//关注页面
                        val bean = mList[holder1.adapterPosition] as DynamicListBean
                        val position = holder1.adapterPosition
                        myChannelJson = AppHelpers.newJsonQuad("business", "社区", "\$url", "社区/关注/")
                        myChannelJson.put("article_title", bean.dynamic_id)
                        myChannelJson.put("article_id", bean.dynamic_id)
                        myChannelJson.put("position", position)
                        var aM = ActivityManager.getInstance()
                        var list: Stack<Activity>? = aM.activityStack
                        if (list != null && list.size > 1) {
                            name = AppHelpers.stackElementFromEnd(
                                aM.activityStack,
                                -2,
                            ).javaClass.simpleName
                        }
                    }
                    else -> {//推荐页面
                        val bean = mList[holder1.adapterPosition] as DynamicListBean
                        val position = holder1.adapterPosition
                        myChannelJson = AppHelpers.newJsonQuad("business", "社区", "\$url", "社区/推荐页/")
                        myChannelJson.put("article_title", bean.dynamic_id)
                        myChannelJson.put("article_id", bean.dynamic_id)
                        myChannelJson.put("position", position)
                        var aM = ActivityManager.getInstance()
                        var list: Stack<Activity>? = aM.activityStack
                        if (list != null && list.size > 1) {
                            name = AppHelpers.stackElementFromEnd(
                                aM.activityStack,
                                -2,
                            ).javaClass.simpleName
                        }
                    }
                }



                // name and myChannelJson are each passed twice, with the event name ModelExposure.
                // Every attach sends one event, so a row scrolled back into view is reported
                // again.
                AppHelpers.trackEvent(
                    name,
                    "ActivityManager.getInstance().upperActivity",
                    myChannelJson,
                    "upperLevel_url",
                    name,
                    "ModelExposure",
                    myChannelJson,
                )
            }
        }
    }
}
