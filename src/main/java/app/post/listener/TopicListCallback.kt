/*
 * Fills the topic picker of TopicBLSelectActivity, but only when the call succeeds and data.list
 * has entries. It puts a new TopicSelectAdapter on rvRecords, inserts a "推荐话题" header at the front
 * of that response list, loads it and sets a TopicSelectListener. An empty or null list, a failed
 * response or an error leaves the screen unchanged.
 */
package app.post.listener

import app.network.ResponseObserver
import app.post.adapter.TopicSelectAdapter
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.PostDynamicData
import com.alsarex.brand.garromex.entity.SelectTopicBean
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity

internal class TopicListCallback(
    private val activity: TopicBLSelectActivity
) : ResponseObserver<PostDynamicData>() {

    override fun onSuccess(response: BaseResponse<PostDynamicData>?) {
        if (response != null && response.isSuccess()) {
            // 获取话题列表数据成功
            val data = response.data

            if (data != null) {
                val list: ArrayList<SelectTopicBean>? = data.list
                if (!list.isNullOrEmpty()) {
                    val adapter = TopicSelectAdapter(activity)

                    // 设置Adapter
                    with(activity.binding.rvRecords) {
                        this.adapter = adapter
                    }

                    // 添加表头，填充数据并设置点击监听
                    list.add(0, SelectTopicBean(true, "推荐话题"))
                    adapter.addAll(list)
                    adapter.listener = TopicSelectListener<Any>(activity)
                }
            }
        }
    }

    override fun onFailure(e: Throwable?) {

    }
}
