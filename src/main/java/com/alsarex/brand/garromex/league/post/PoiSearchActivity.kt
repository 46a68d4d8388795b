package com.alsarex.brand.garromex.league.post

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocationClientOption
import com.library.common.base.BaseActivity
import com.library.common.view.MultipleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alsarex.cn.brand_union.R
import d.c.a.b.h.e
import d.n.a2
import d.n.e4
import d.n.n3
import app.post.adapter.LocationAdapter
import app.post.listener.CloseClickListener
import app.post.listener.LoadMoreHandler
import app.post.listener.PoiSearchTextWatcher
import app.post.listener.PoiSelectListener
import app.ui.binding.SearchPageBinding
import java.util.concurrent.ExecutorService

/**
 * Screen that searches points of interest near the device location. It receives search results
 * through c, location fixes through k, and permission outcomes through f and d.
 */
class PoiSearchActivity : BaseActivity<SearchPageBinding>(), e.a,
    j0.a.a.c,
    d.c.a.a.c {
    var pageIndex = 0
    var location: d.c.a.b.c.a? = null
    var query: e.b? = null
    var adapter: LocationAdapter? = null
    var locationClient: d.c.a.a.b? = null
    var locationOption: AMapLocationClientOption? = null
    var keyword = ""
    var city = ""
    var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    var permissionRequestCode = 123


    /**
     * Only a result with code 1000 whose query is the same object as the latest one is applied.
     * Responses to an older query are dropped, so a slow earlier search cannot overwrite the list.
     */
    override fun c(poiResult: d.c.a.b.h.d_2?, errorCode: Int) {
        if (errorCode == 1000 && poiResult != null && poiResult.b != null && poiResult.b == query) {
            val poiItems: java.util.ArrayList<d.c.a.b.c.b>? = poiResult.a
            binding.countText.visibility = View.GONE
            if (pageIndex == 0) {
                adapter?.clear()
                if (poiItems != null && poiItems.size > 0) {
                    hideMultipleView()
                    // On the first page, two rows are inserted ahead of the results: a "不显示位置" row
                    // at index 0 and the current city with its coordinates at index 1. Selection
                    // code that relies on those positions depends on this order.
                    poiItems.add(0, d.c.a.b.c.b("", null, "不显示位置", ""))
                    poiItems.add(1, d.c.a.b.c.b("", location, city, ""))
                    adapter?.addAll(poiItems)
                } else {
                    // The placeholder rows are only added when results exist. An empty first page
                    // shows the empty state instead of the two fixed rows.
                    multipleView?.showEmpty("未搜索到结果")
                }
            } else if (poiItems != null && poiItems.size > 0) {
                adapter?.addAll(poiItems)
                // A later page with items finishes the load-more normally. An empty later page
                // takes the other branch, which calls q() instead.
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun k(pAMapLocation: d.c.a.a.a) {
        // Only a fix with n == 0 triggers a search. Any other value is ignored, so the list keeps
        // just the row added in initView.
        if (pAMapLocation.n == 0) {
            location = d.c.a.b.c.a(pAMapLocation.r, pAMapLocation.s)
            city = pAMapLocation.b
            // The keyword falls back to an empty string when g is null, so searchPois always
            // receives a non-null keyword.
            keyword = pAMapLocation.g ?: ""
            searchPois()
        }
    }

    override fun inflateBinding(): SearchPageBinding {
        // Each view is looked up in turn, and missingId tracks the one currently being checked.
        // The exception names the first id that is absent from the layout.
        val view = layoutInflater.inflate(R.layout.activity_locatio_search, null, false)
        var missingId = R.id.et_key_word
        val keyWordInput = view.findViewById<EditText>(R.id.et_key_word)
        if (keyWordInput != null) {
            missingId = R.id.iv_search
            val searchIcon = view.findViewById<ImageView>(R.id.iv_search)
            if (searchIcon != null) {
                missingId = R.id.multipleView
                val stateView = view.findViewById<MultipleView>(R.id.multipleView)
                if (stateView != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
                    if (recyclerView != null) {
                        missingId = R.id.refreshLayout
                        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
                        if (refreshLayout != null) {
                            missingId = R.id.search_view
                            val searchView = view.findViewById<ConstraintLayout>(R.id.search_view)
                            if (searchView != null) {
                                missingId = R.id.tv_back
                                val backText = view.findViewById<TextView>(R.id.tv_back)
                                if (backText != null) {
                                    missingId = R.id.tv_loading
                                    val loadingText = view.findViewById<TextView>(R.id.tv_loading)
                                    if (loadingText != null) {
                                        missingId = R.id.view_bg
                                        val background = view.findViewById<View>(R.id.view_bg)
                                        if (background != null) {
                                            return SearchPageBinding(
                                                view as ConstraintLayout, keyWordInput, searchIcon,
                                                stateView, recyclerView, refreshLayout, searchView,
                                                backText, loadingText, background
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = layoutManager
        adapter = LocationAdapter(this)
        binding.listView.adapter = adapter
        // This row is present before any search runs, so the user can choose to show no location
        // even when no location fix ever arrives.
        adapter?.addFirst(d.c.a.b.c.b("", null, "不显示位置", ""))


        adapter?.let { adapter ->
            adapter.listener = PoiSelectListener(this)
        }
        binding.searchInput.addTextChangedListener(PoiSearchTextWatcher(this))
        binding.emptyText.setOnClickListener(CloseClickListener(this))

        // Load more is only turned on here, never off: it becomes enabled unless it was set by hand.
        binding.refreshLayout.setOnLoadMoreListener(LoadMoreHandler(this))

        // 检查权限
        if (e4.w(this, *permissions)) {
            // 如果已经具有定位权限，直接进行定位操作
            startLocation()
        } else {
            // 请求定位权限
            e4.H(
                this,
                "",
                permissionRequestCode,
                *permissions
            )
        }
    }

    fun startLocation() {
        // The client is built from applicationContext rather than from the activity. onDestroy
        // detaches and releases it.
        locationClient = d.c.a.a.b(applicationContext)
        locationOption = AMapLocationClientOption()
        val client = locationClient
        if (client != null) {
            // registers this activity as the location listener
            try {
                // The listener is registered through client.b instead of a public setter. Each
                // failure is caught and logged on its own, so a failure here does not stop the
                // client from being configured and started below.
                val manager: a2? = client.b
                if (manager != null) {
                    try {
                        manager.c(1002, this, 0L)
                    } catch (throwable: Throwable) {
                        n3.f(throwable, "ALManager", "setLocationListener")
                    }
                }
            } catch (throwable: Throwable) {
                n3.f(throwable, "AMapLocationClient", "setLocationListener")
            }
        }
        locationOption?.h = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption?.c = true
        locationOption?.e = true

        // The option must be applied before c() is called, so the first fix uses high-accuracy
        // mode.
        locationClient?.b(locationOption)
        locationClient?.c()
    }


    override fun initData() {
    }

    fun searchPois() {
        // Every call creates a new query and stores it in this.query. Results from any earlier
        // query then fail the identity check in c.
        val query = e.b(keyword, "", city)
        this.query = query
        query.g = true
        query.e_2 = 20
        // The page sent is at least 1, so pageIndex 0 and pageIndex 1 both request page 1.
        query.d_4 = if (pageIndex >= 1) pageIndex else 1 // 第几页
        val poiSearch = e(this, query)
        val searchApi = poiSearch.a
        if (searchApi != null) {
            (searchApi as d.c.a.b.a.d_2).c = this
        }
        if (searchApi != null) {
            val searchImpl = searchApi as d.c.a.b.a.d_2
            // runs the search on the library's shared executor
            try {
                // The shared executor is created lazily with double-checked locking, so concurrent
                // callers end up with a single instance.
                if (d.c.a.b.a.b.c == null) {
                    synchronized(d.c.a.b.a.b::class.java) {
                        if (d.c.a.b.a.b.c == null) {
                            d.c.a.b.a.b.c = d.c.a.b.a.b()
                        }
                    }
                }
                val searchExecutor = d.c.a.b.a.b.c
                val searchTask = d.c.a.b.a.c(searchImpl)
                val service: ExecutorService? = searchExecutor.b
                // If the executor's service is null, the task is skipped silently and no callback
                // arrives.
                service?.execute(searchTask)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the client is stopped and destroyed, so no callback
        // reaches a destroyed activity. The fields are cleared afterwards so they are not used
        // again.
        locationClient?.e(this)
        locationClient?.a()
        locationClient?.d()
        locationClient = null
        locationOption = null
    }

    override fun f(requestCode: Int, perms: List<String>) {
        // Only this screen's request code starts location. Grants for other codes are ignored.
        if (requestCode == permissionRequestCode) {
            // 定位权限被授予，可以进行定位操作
            startLocation()
        }
    }
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        e4.E(requestCode, permissions, grantResults, this)

    }

    override fun d(requestCode: Int, perms: List<String>) {
    }

    override fun finish() {
        super.finish()
        app.utils.ActivityUtils.hideKeyboard(this)
    }
}
