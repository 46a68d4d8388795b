/*
 * Loads a brand's profile from getBrandStory and shows it as a vertical list of label/value rows
 * in BrandStoryAdapter. initView reads the brand_id argument and attaches the adapter; initData
 * then sends that id as organization_id, so it relies on initView having run first. On success the
 * response's info object is flattened into storyItems: seven fixed rows, then up to three rows
 * built from lists. The rows go to the adapter in one addAll. A missing info shows the empty view
 * instead.
 */
package app.brand

import app.databinding.FragmentSdpBrandStoryBinding
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.MyStoryBean
import com.alsarex.brand.garromex.entity.SdpBrandStoryData
import app.find.moodtopic.BrandStoryAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.BrandApi
import ui.MultipleViewFragment
import app.rx.IoToMainTransformer

class BrandStoryFragment : MultipleViewFragment<FragmentSdpBrandStoryBinding>() {

    /**
     * Set from the brand_id argument in initView, and null when that argument is missing.
     */
    private var brandId: String? = ""
    /**
     * Rows are only appended here, in display order, and the whole list is handed to the adapter
     * once per successful response.
     */
    private var storyItems = ArrayList<MyStoryBean>()

    override fun createBinding(): FragmentSdpBrandStoryBinding = FragmentSdpBrandStoryBinding.inflate(layoutInflater)

    /**
     * Created in initView; while it is still null, the safe call in onSuccess skips addAll.
     */
    private var adapter: BrandStoryAdapter? = null

    override fun initData() {
        val params = RequestParams()
        params.put("organization_id", brandId)
        ApiClient.getInstance().createService(BrandApi::class.java)
                .getBrandStory(params.buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(bindToLifecycle())
                .subscribe(object : ResponseObserver<SdpBrandStoryData>() {

                    override fun onSuccess(response: BaseResponse<SdpBrandStoryData>?) {
                        // Returns without touching any view when the host activity is gone or
                        // finishing, since the response can arrive after the user has left.
                        if (activity == null || activity!!.isFinishing) return

                        // Rows are built only for a non-null info. If response, data or info is
                        // null, also is skipped and the run block shows the empty view. The seven
                        // fixed rows are added even when their values are null or empty.
                        response?.data?.info?.also {
                            // 基本信息
                            val brandTitle = MyStoryBean("品牌名称", it.cn_title)//品牌名称

                            var founderName = MyStoryBean("创始人", it.founder_chinese_name)
                            var foundDate = MyStoryBean("创立时间", it.found_date)
                            var company = MyStoryBean("所属公司", it.company_name)
                            var address = MyStoryBean("总部地点", it.head_address)
                            var slogan = MyStoryBean("品牌口号", it.cn_slogan)
                            var jobContent = MyStoryBean("经营范围", it.scope)

                            storyItems.add(brandTitle)
                            storyItems.add(founderName)
                            storyItems.add(foundDate)
                            storyItems.add(company)
                            storyItems.add(address)
                            storyItems.add(slogan)
                            storyItems.add(jobContent)
                            // Each list section adds one row only when its list is non-null and
                            // has entries, so an empty list skips just that row. Weibo titles are
                            // joined with a newline between them: titles A and B give A, newline,
                            // B.
                            it.weibo_list?.let { weiboList ->
                                if (weiboList.size <= 0) return@let
                                val sb = StringBuilder()
                                for (i in weiboList.indices) {
                                    val weiboBean = weiboList[i]
                                    sb.append(weiboBean.title)
                                    if (i < weiboList.size - 1) {
                                        sb.append("\n")
                                    }
                                }
                                val bean = MyStoryBean("官方微博", sb.toString())
                                bean.list = weiboList
                                // isShowMore is set only for two or more entries, and the full
                                // list is also kept on bean.list.
                                if (weiboList.size > 1) {
                                    bean.isShowMore = true
                                }
                                storyItems.add(bean)
                            }
                            it.weixin_list?.let { wechatList ->
                                if (wechatList.size <= 0) return@let
                                val sb = StringBuilder()
                                for (i in wechatList.indices) {
                                    val weiboBean = wechatList[i]
                                    sb.append(weiboBean.title)
                                    // A dollar sign follows every title, the last one included:
                                    // titles A and B give "A$", newline, "B$". This row alone sets
                                    // isShowCopy.
                                    sb.append("$")
                                    if (i < wechatList.size - 1) {
                                        sb.append("\n")
                                    }
                                }
                                val bean = MyStoryBean("官方微信", sb.toString())
                                bean.list = wechatList
                                bean.isShowCopy = true
                                if (wechatList.size > 1) {
                                    bean.isShowMore = true
                                }
                                storyItems.add(bean)
                            }
                            it.tels_list?.let { wechatList ->
                                if (wechatList.size <= 0) return@let
                                val sb = StringBuilder()
                                for (i in wechatList.indices) {
                                    val weiboBean = wechatList[i]
                                    // Each phone line is the type, a full-width colon, then the
                                    // number: type office and number 123 give "office：123".
                                    sb.append(weiboBean.type)
                                    sb.append("：")
                                    sb.append(weiboBean.telephone)
                                    if (i < wechatList.size - 1) {
                                        sb.append("\n")
                                    }
                                }
                                val bean = MyStoryBean("联系方式", sb.toString())
                                bean.list = wechatList
                                if (wechatList.size > 1) {
                                    bean.isShowMore = true
                                }
                                storyItems.add(bean)
                            }
                            // The adapter receives every row in a single call, after all sections
                            // are built.
                            adapter?.addAll(storyItems)
                        } ?: run {
                            multipleView?.showEmpty("这里什么都木有")
                        }
                    }

                    // A failed request leaves the list and the status view as they were.
                    override fun onFailure(e: Throwable?) {}
                })
    }

    override fun initView() {
        brandId = arguments?.getString("brand_id")
        viewBinding.recyclerView.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(context)
        adapter = BrandStoryAdapter(context)
        viewBinding.recyclerView.adapter = adapter
    }

}
