/*
 * Finds points of interest around the device for the user to pick. initView fills the list with a
 * placeholder row, then either starts a one-shot location request or first asks for location
 * permission, whose grant also leads to startLocation. A successful fix stores the coordinates,
 * city and keyword and calls searchPois, which builds a city-limited query and keeps it in query.
 * onPoiSearched accepts only results for that stored query, and either rebuilds the list when
 * pageIndex is 0 or appends a page. pageIndex, keyword, city and location are state shared by
 * searchPois and onPoiSearched.
 */
package com.alsarex.brand.garromex.league.post

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.library.common.base.BaseActivity
import com.library.common.view.MultipleView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alsarex.cn.brand_union.R
import pub.devrel.easypermissions.EasyPermissions
import app.post.adapter.LocationAdapter
import app.post.listener.CloseClickListener
import app.post.listener.LoadMoreHandler
import app.post.listener.PoiSearchTextWatcher
import app.post.listener.PoiSelectListener
import app.ui.binding.SearchPageBinding

/**
 * Screen that searches points of interest near the device location. It receives search results
 * through onPoiSearched, location fixes through onLocationChanged, and permission outcomes through
 * onPermissionsGranted and onPermissionsDenied.
 */
class PoiSearchActivity : BaseActivity<SearchPageBinding>(), PoiSearch.OnPoiSearchListener,
    EasyPermissions.PermissionCallbacks,
    AMapLocationListener {
    /**
     * Zero means the first page, which rebuilds the list; any higher value means a load-more page,
     * which is appended. searchPois turns it into the page number sent in the query.
     */
    @JvmField var pageIndex = 0
    /**
     * Set from the last successful fix, and used as the coordinates of the current-city row
     * inserted near the top of a first page.
     */
    var location: LatLonPoint? = null
    /**
     * The query sent most recently; onPoiSearched compares each result's query against it.
     */
    var query: PoiSearch.Query? = null
    var adapter: LocationAdapter? = null
    var locationClient: AMapLocationClient? = null
    var locationOption: AMapLocationClientOption? = null
    @JvmField var keyword = ""
    /**
     * City of the last fix; it limits the search and labels the current-city row.
     */
    var city = ""
    var permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Matched in onPermissionsGranted, so only a grant for this request starts location.
     */
    var permissionRequestCode = 123


    override fun onPoiSearched(poiResult: PoiResult?, errorCode: Int) {
        // Results are used only with error code 1000, a non-null result, and a query equal to the
        // stored one. A failure on a later page finishes load more as failed. A failure on the
        // first page changes nothing on screen.
        if (errorCode == 1000 && poiResult != null && poiResult.query != null && poiResult.query == query) {
            val poiItems: java.util.ArrayList<PoiItem>? = poiResult.pois
            binding.countText.visibility = View.GONE
            // On the first page the list is cleared and rebuilt. With results, the placeholder row
            // goes to index 0 and a row for the current city and location goes to index 1, so 20
            // results become 22 rows. With no results, the empty state is shown and the list stays
            // cleared.
            if (pageIndex == 0) {
                adapter?.clear()
                if (poiItems != null && poiItems.size > 0) {
                    hideMultipleView()
                    poiItems.add(0, PoiItem("", null, "不显示位置", ""))
                    poiItems.add(1, PoiItem("", location, city, ""))
                    adapter?.addAll(poiItems)
                } else {
                    multipleView?.showEmpty("未搜索到结果")
                }
            } else if (poiItems != null && poiItems.size > 0) {
                adapter?.addAll(poiItems)
                // A later page with items finishes the load-more normally. An empty later page
                // takes the other branch, which ends load more with no more data.
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        } else if (pageIndex > 0) {
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onLocationChanged(pAMapLocation: AMapLocation) {
        // Only a fix with error code 0 triggers a search. Any other value is ignored, so the list keeps
        // just the row added in initView.
        if (pAMapLocation.errorCode == 0) {
            location = LatLonPoint(pAMapLocation.latitude, pAMapLocation.longitude)
            city = pAMapLocation.city
            // The keyword falls back to an empty string when the POI name is null, so searchPois always
            // receives a non-null keyword.
            keyword = pAMapLocation.poiName ?: ""
            searchPois()
        }
    }

    override fun createBinding(): SearchPageBinding {
        // Each required view is looked up in turn, and missingId is set before each lookup. The
        // exception below therefore names the first view not found; for example, if iv_search is
        // absent, the message carries its resource name.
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
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose root is another type fails here with a
                                            // ClassCastException.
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
        // Reached only when a lookup returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        binding.listView.layoutManager = layoutManager
        adapter = LocationAdapter(this)
        binding.listView.adapter = adapter
        // The adapter starts with the placeholder row, so the list is not empty while the location
        // fix and the first search are pending.
        adapter?.addFirst(PoiItem("", null, "不显示位置", ""))


        adapter?.let { adapter ->
            adapter.listener = PoiSelectListener<PoiItem>(this)
        }
        binding.searchInput.addTextChangedListener(PoiSearchTextWatcher(this))
        binding.emptyText.setOnClickListener(CloseClickListener(this))

        // Load more is only turned on here, never off: it becomes enabled unless it was set by hand.
        binding.refreshLayout.setOnLoadMoreListener(LoadMoreHandler(this))

        // 检查权限
        if (EasyPermissions.hasPermissions(this, *permissions)) {
            // 如果已经具有定位权限，直接进行定位操作
            startLocation()
        } else {
            // 请求定位权限
            EasyPermissions.requestPermissions(
                this,
                "",
                permissionRequestCode,
                *permissions
            )
        }
    }

    fun startLocation() {
        locationClient = AMapLocationClient(applicationContext)
        locationOption = AMapLocationClientOption()
        // The listener is registered before the options are set and the client is started, so the
        // single fix reaches onLocationChanged.
        locationClient?.setLocationListener(this)
        // One high-accuracy fix with its address, then the client stops on its own.
        locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        locationOption?.isOnceLocation = true
        locationOption?.isNeedAddress = true

        // Options are applied before startLocation, so the one-shot, high-accuracy,
        // address-returning settings govern the request.
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }


    override fun initData() {
    }

    fun searchPois() {
        // The query carries the current keyword and city with an empty category. cityLimit keeps
        // results inside that city, and each page holds up to 20 items.
        val query = PoiSearch.Query(keyword, "", city)
        this.query = query
        query.cityLimit = true
        query.pageSize = 20
        // pageIndex 0 asks for page 1, and pageIndex 3 asks for page 3.
        query.pageNum = if (pageIndex >= 1) pageIndex else 1 // 第几页
        val poiSearch = PoiSearch(this, query)
        // Results come back to onPoiSearched, which drops any that answer an older query.
        poiSearch.setOnPoiSearchListener(this)
        poiSearch.searchPOIAsyn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is removed before the client is stopped and destroyed, so no later fix
        // reaches this activity. Both fields are then cleared.
        locationClient?.unRegisterLocationListener(this)
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        locationOption = null
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // EasyPermissions delivers the grant here after onRequestPermissionsResult forwards the
        // result.
        if (requestCode == permissionRequestCode) {
            // 定位权限被授予，可以进行定位操作
            startLocation()
        }
    }
    /**
     * Reports false for every permission.
     */
    override fun shouldShowRequestPermissionRationale(permission: String): Boolean {
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what produces the onPermissionsGranted or
        // onPermissionsDenied callback on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    /**
     * A denial starts no location request, so onLocationChanged never triggers a search.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * Single-item lookups are not used; only paged searches report through onPoiSearched.
     */
    override fun onPoiItemSearched(poiItem: PoiItem?, errorCode: Int) {
    }

    override fun finish() {
        super.finish()
        // The keyboard is hidden on every call to finish.
        app.utils.ActivityUtils.hideKeyboard(this)
    }
}
