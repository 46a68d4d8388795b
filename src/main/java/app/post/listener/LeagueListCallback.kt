/*
 * Builds the league picker of TopicBLSelectActivity from a successful response with data. Joined
 * leagues and other leagues each follow a header item, and a null or empty section gets none. It
 * then puts a new LeagueSelectAdapter on rvRecords, fills it and sets a LeagueSelectListener.
 * Failures and unsuccessful responses are ignored.
 */
package app.post.listener

import app.network.ResponseObserver
import app.post.adapter.LeagueSelectAdapter
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.PostDynamicData
import com.alsarex.brand.garromex.entity.SelectLeagueBean
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity

internal class LeagueListCallback(
    private val activity: TopicBLSelectActivity
) : ResponseObserver<PostDynamicData>() {

    @Suppress("LocalVariableName")
    override fun onSuccess(response: BaseResponse<PostDynamicData>?) {
        if (response != null && response.isSuccess()) {
            // 获取社团列表数据成功
            val data = response.data

            if (data != null) {
                val mList = ArrayList<SelectLeagueBean>()

                val join_list: ArrayList<SelectLeagueBean>? = data.join_list
                if (!join_list.isNullOrEmpty()) {
                    // 添加一个表头
                    join_list.add(0, SelectLeagueBean(true, "我加入的"))
                    // The header goes into data.join_list itself, so that response list also
                    // changes.
                    mList.addAll(join_list)
                }

                val not_join_list: ArrayList<SelectLeagueBean>? = data.not_join_list
                if (!not_join_list.isNullOrEmpty()) {
                    // 添加一个表头
                    val listName: String = if (!join_list.isNullOrEmpty()) {
                        "推荐社团"
                    } else {
                        "猜你想发"
                    }
                    // The title depends on the joined section. With 2 joined and 3 other leagues
                    // the list holds 7 entries: header, 2 joined, header "推荐社团", 3 others. With no
                    // joined leagues it holds 4, under "猜你想发".
                    not_join_list.add(0, SelectLeagueBean(true, listName))
                    mList.addAll(not_join_list)
                }

                // 请求社团列表成功
                val adapter = LeagueSelectAdapter(activity)

                // 设置Adapter
                with(activity.binding.rvRecords) {
                    this.adapter = adapter
                }

                // 填充数据并设置点击监听
                adapter.addAll(mList)
                adapter.listener = LeagueSelectListener<Any>(activity)
            }
        }
    }

    /**
     * Errors are swallowed, so the list stays as it was.
     */
    override fun onFailure(e: Throwable?) {

    }
}
