/*
 * Loads the welfare home page from WelfareApi and turns the response into a flat list of typed
 * FreeHomeBean rows for GarveVioHomeAdapter. initView sets up the title bar, the refresh layout,
 * the list with its spacing and scroll listener, and the floating new-user button. initData starts
 * the first load and sends a page-view tracking event. Each later load comes from pull-to-refresh,
 * retry or one of the EventBus handlers below. Each load clears and rebuilds homeItems and may
 * open the new-user dialogs. newGoodsList is shared with NewUserPackClickListener, which reopens
 * the same dialog from the floating button.
 */
package app.garvevio

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.MainApplication
import app.api.WelfareApi
import app.dialog.receive.NewPackDialog
import app.dialog.receive.NewWelfareDialog
import app.garvevio.adapter.GarveVioHomeAdapter
import app.model.BaseModel
import app.model.CountedText
import app.model.EmptyRecord
import app.model.EmptyShell
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.FragmentGarveVioBinding
import util.ToastUtils
import app.utils.sdk.AppHelpers
import app.utils.ActivityUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.CommonAdBean
import com.alsarex.brand.garromex.entity.FreeGoodsListBean
import com.alsarex.brand.garromex.entity.FreeHomeBean
import com.alsarex.brand.garromex.entity.FreeHomeData
import com.alsarex.brand.garromex.garvevio.GarveVioMoreListActivity
import com.alsarex.cn.brand_union.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import ui.ActivityManager
import ui.MultipleViewFragment

class GarveVioFragment : MultipleViewFragment<FragmentGarveVioBinding>(), OnRefreshLoadMoreListener {
    /**
     * Set from new_list on every load that returns data, even to null or an empty list.
     * NewUserPackClickListener reads it when the floating button is tapped.
     */
    var newGoodsList: List<FreeGoodsListBean>? = null
    /**
     * Rows of the current page in display order. Each load with data clears and refills it, and
     * onFailure uses its size to tell whether anything has been shown yet.
     */
    private val homeItems: MutableList<FreeHomeBean> = ArrayList()
    @JvmField var adapter: GarveVioHomeAdapter? = null

    override fun createBinding(): FragmentGarveVioBinding {
        return FragmentGarveVioBinding.inflate(layoutInflater)
    }

    override fun initData() {
        loadHomeData()
        var params = JSONObject()
        params.put("\$url", "白拿/首页/")
        val activityManager = ActivityManager.getInstance()
        val activityStack = activityManager.activityStack
        // Tracking source is the simple class name of the element AppHelpers.stackElementFromEnd
        // returns for -2. It is an empty string when the stack is null or holds at most one
        // activity.
        var activity = if (activityStack == null || activityStack.size <= 1) "" else AppHelpers.stackElementFromEnd(
                        activityStack, -2).javaClass.simpleName
        AppHelpers.trackEvent(activity, "ActivityManager.getInstance().upperActivity", params, "upperLevel_url", activity
                , "ListAppViewScreen", params)
    }

    override fun initView() {
        useEventBus = true
        val statusBarHeight: Int = ImmersionBar.getStatusBarHeight(this)
        val layoutParams: ViewGroup.LayoutParams = viewBinding.titleBar.layoutParams
        // The bar is 45dp plus the status bar height, so its content sits below the transparent
        // status bar that setupStatusBar applies.
        layoutParams.height = ActivityUtils.dp2px(context, 45f) + statusBarHeight
        viewBinding.titleBar.layoutParams = layoutParams
        setupStatusBar()
        // The fragment handles both pull-to-refresh and load-more itself.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        viewBinding.recyclerView.layoutManager = linearLayoutManager
        adapter = GarveVioHomeAdapter(activity)
        viewBinding.recyclerView.adapter = adapter
        viewBinding.recyclerView.addItemDecoration(GarveVioItemSpacing(this))

        // HomeScrollListener recolours the title bar from the scroll position.
        viewBinding.recyclerView.addOnScrollListener(HomeScrollListener(this))
        // The tap handler reads newGoodsList from this fragment, so it shows whatever the latest
        // load stored.
        viewBinding.ivNewUserPack.setOnClickListener(NewUserPackClickListener(this))
    }

    private fun loadHomeData() {
        // RequestParams signs the parameters. bindToLifecycle ties the subscription to the
        // fragment's lifecycle, so responses arriving after it ends are not delivered here.
        ApiClient.getInstance().createService(WelfareApi::class.java).getWelfareHome(RequestParams().buildSignedParams())
                .compose(IoToMainTransformer())
                .compose(this.bindToLifecycle<BaseResponse<FreeHomeData>>())
                .subscribe(object : ResponseObserver<FreeHomeData>() {
                    override fun onSuccess(t: BaseResponse<FreeHomeData>?) {
                        // A null or unsuccessful response only finishes the refresh.
                        if (t == null || !t.isSuccess) {
                            viewBinding.refreshLayout.finishRefresh()
                            return
                        }
                        val freeHomeData = t.data
                        // finishes the refresh
                        viewBinding.refreshLayout.finishRefresh()
                        // A success without data shows the empty view and leaves homeItems and the
                        // adapter untouched.
                        if (freeHomeData == null) {
                            multipleView?.showEmpty("这里什么都木有")
                            return
                        }
                        hideStatusView()
                        // The local list and the adapter are both cleared before the rebuild, so a
                        // refresh replaces rows instead of appending them.
                        homeItems.clear()
                        adapter?.clear()
                        val bannerList: List<CommonAdBean>? = freeHomeData.ad_list
                        // Row order: banner (type 1, only with ads), header (type 2, always), then
                        // a section header (3 with 1) followed by type-4 rows for point_one_list,
                        // then a section header (3 with 2) followed by type-5 rows for hot_list.
                        // Example: 2 ads, 3 point_one items and an empty hot_list give 1 + 1 + 1 +
                        // 3 = 6 rows.
                        if (bannerList != null && bannerList.size > 0) {
                                var bannerItemBean = FreeHomeBean(1)
                                bannerItemBean.banner = bannerList
                                homeItems.add(bannerItemBean)
                        }
                        val headerItem = FreeHomeBean(2)
                        // This header is always added, so homeItems is never empty after a load
                        // that returned data.
                        homeItems.add(headerItem)
                        val newList: List<FreeGoodsListBean>? = freeHomeData.point_one_list
                        if (newList != null && newList.size > 0) {
                            val newGoodsHeaderItem = FreeHomeBean(3, 1)
                            homeItems.add(newGoodsHeaderItem)
                            for (goodsListBean in newList) {
                                val newGoodsItem = FreeHomeBean(4)
                                newGoodsItem.freeBean = goodsListBean
                                homeItems.add(newGoodsItem)
                            }
                        }
                        val hotList = freeHomeData.hot_list
                        if (hotList != null && hotList.size > 0) {
                            val newGoodsHeaderItem = FreeHomeBean(3, 2)
                            homeItems.add(newGoodsHeaderItem)
                            for (goodsListBean in hotList) {
                                val newGoodsItem = FreeHomeBean(5)
                                newGoodsItem.freeBean = goodsListBean
                                homeItems.add(newGoodsItem)
                            }
                        }
                        adapter?.addAll(homeItems)


                       // A null or empty new_list hides the floating button below, and a later tap
                       // on it opens nothing.
                       newGoodsList = freeHomeData.new_list
                        if (newGoodsList != null && (newGoodsList)!!.size > 0) {
                            viewBinding.ivNewUserPack.visibility = View.VISIBLE

                            context?.let { Glide.with(it).load(R.drawable.icon_new_user_pack).into(viewBinding.ivNewUserPack) }
                            // the new-user dialog is shown at most once a day, and only after privacy was accepted
                            val dateStr = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
                            // The preference key is today's date text, and true means the dialog
                            // was already shown today. Without accepted privacy the dialog is
                            // skipped and the flag stays unset, so it can still appear later that
                            // day.
                            if (!ActivityUtils.getBoolean(
                                    MainApplication.instance, dateStr,
                                    false
                                ) &&
                                ActivityUtils.getBoolean(
                                    MainApplication.instance,
                                    "accept_privacy",
                                    false
                                )
                            ) {
                                val dateStr = SimpleDateFormat("yyyy-MM-dd").format(Date(System.currentTimeMillis()))
                                // The flag is written before the activity check, so if no activity
                                // is attached the dialog is skipped for the rest of the day.
                                ActivityUtils.putBoolean(MainApplication.instance, dateStr, true)
                                if(getActivity() !== null){
                                    if(newGoodsList != null){
                                        NewWelfareDialog(getActivity()!!, newGoodsList!!).show()
                                    }

                                }
                            }
                        } else {
                            viewBinding.ivNewUserPack.visibility = View.GONE
                        }

                        val newUserDummy: FreeGoodsListBean? = freeHomeData.new_info
                        if (newUserDummy != null) {
                            // Unlike the new-list dialog, this one has no daily gate. It opens on
                            // every successful load whose new_info has is_show "1", so both
                            // dialogs can open in the same load.
                            if ("1"==newUserDummy.is_show){
                                getActivity() ?.let {
                                    NewPackDialog(it, newUserDummy).show()
                                }
                            }

                        }
                    }

                    override fun onFailure(e: Throwable?) {
                        viewBinding.refreshLayout.finishRefresh()
                        // Once content is on screen, a failure only shows a toast and keeps the
                        // old rows. With nothing loaded yet it shows the error view.
                        if (homeItems.size > 0) {
                            ToastUtils.with(context).show(R.string.net_error)
                        } else {
                            showError()
                        }
                    }
                })
    }

    // load more: opens the full list instead of paging here
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The 2 passed here selects which list GarveVioMoreListActivity opens.
        if (getActivity() != null) {
            GarveVioMoreListActivity.start(getActivity()!!, 2)
        }
        // finishes the load-more
        viewBinding.refreshLayout.finishLoadMore()
    }

    // refresh
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // This is the same load as the first open, and every branch of its callbacks stops the
        // refresh spinner.
        loadHomeData()
    }

    /**
     * Hides the status view and starts a refresh through the layout, which reaches loadHomeData
     * via onRefresh.
     */
    override fun onRetryClick() {
        hideStatusView()
        // starts a refresh
        viewBinding.refreshLayout.autoRefresh()
    }


    /**
     * Each of these EventBus handlers runs on the main thread and reloads the whole page. The
     * event objects' contents are not used, apart from the value check in onLoginEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: BaseModel) {
        loadHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGarveVioEvent(event: EmptyRecord) {
        loadHomeData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // setupStatusBar otherwise runs only from initView, so the transparent status bar and dark
        // font are applied again each time the fragment is shown.
        if (!hidden) {
            setupStatusBar()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(t: CountedText) {

       // Only a CountedText with value 9001 reloads the page. Any other value is ignored.
       if (t.value == 9001) {
            loadHomeData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: EmptyShell) {
        loadHomeData()
    }

    private fun setupStatusBar() {
        // Lets content draw under a transparent status bar with dark icons and text. The title bar
        // height set in initView makes room for it.
        ImmersionBar.with(requireActivity())
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
