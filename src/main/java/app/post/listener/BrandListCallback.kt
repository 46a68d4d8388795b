/*
 * Builds the brand picker of TopicBLSelectActivity from a successful response with data. "My"
 * brands and hot brands each follow a header item made with true and a title, but a null or empty
 * section gets no header. It then puts a new BrandSelectAdapter on rvRecords, fills it and sets a
 * BrandSelectListener. Anything else leaves the screen unchanged.
 */
package app.post.listener

import app.network.ResponseObserver
import app.post.adapter.BrandSelectAdapter
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.PostDynamicData
import com.alsarex.brand.garromex.entity.SelectBrandBean
import com.alsarex.brand.garromex.league.post.TopicBLSelectActivity

internal class BrandListCallback(
    private val activity: TopicBLSelectActivity
) : ResponseObserver<PostDynamicData>() {

    @Suppress("LocalVariableName")
    override fun onSuccess(response: BaseResponse<PostDynamicData>?) {
        if (response != null && response.isSuccess()) {
            // 获取品牌列表数据成功
            val data = response.data

            if (data != null) {
                val mList = ArrayList<SelectBrandBean>()

                val my_list: ArrayList<SelectBrandBean>? = data.my_list
                if (!my_list.isNullOrEmpty()) {
                    // 添加一个表头
                    my_list.add(0, SelectBrandBean(true, "我的品牌"))
                    // The header is inserted into the response's own list before copying, so
                    // data.my_list also gains it; the same holds for hot_list below.
                    mList.addAll(my_list)
                }

                val hot_list: ArrayList<SelectBrandBean>? = data.hot_list
                if (!hot_list.isNullOrEmpty()) {
                    // 添加一个表头
                    hot_list.add(0, SelectBrandBean(true, "热门品牌"))
                    mList.addAll(hot_list)
                }

                val adapter = BrandSelectAdapter(activity)

                // 设置Adapter
                with(activity.binding.rvRecords) {
                    this.adapter = adapter
                }

                // 填充数据并设置点击监听
                adapter.addAll(mList)
                // The adapter is attached to the view before it is filled, and the click listener
                // is set last.
                adapter.listener = BrandSelectListener<Any>(activity)
            }
        }
    }

    override fun onFailure(e: Throwable?) {

    }
}
