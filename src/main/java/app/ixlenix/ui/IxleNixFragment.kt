/*
 * Shows a paged list of the user's prize entries, fetched from WelfareApi, and runs an action for
 * each entry based on its status. initView sets up the adapter and the click listener. The first
 * load, retry, pull-to-refresh and load-more all go through loadPrizes, which reads the shared
 * page and pageType fields. A click first stores the entry's ids in welfareId and userWelfareId.
 * confirmPrize, claimPrize and PrizeChoiceCallback then read those fields, so they must be set
 * before either request runs. PrizeChoiceCallback also writes receiveType back into this fragment
 * before it calls the request methods.
 */
package app.ixlenix.ui

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.WelfareApi
import app.dialog.receive.ReceiveWayDialog
import app.garvevio.prize.item.PrizeListAdapter
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.IxleNixData
import com.alsarex.brand.garromex.entity.IxleNixInfo
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity
import com.alsarex.brand.garromex.garvevio.GarveVioShaiwuActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import binding.RefreshListBinding
import org.json.JSONObject
import ui.ActivityManager
import ui.MultipleViewFragment

class IxleNixFragment : MultipleViewFragment<RefreshListBinding>(), OnRefreshLoadMoreListener {

    /**
     * List filter sent as "type" with every list request. initView overwrites it from the
     * arguments.
     */
    var pageType: Int? = 1
    /**
     * Page number, starting at 1, sent as "pages". onRefresh resets it to 1 and onLoadMore
     * increments it before the request. loadPrizes checks for page 1 to decide between replacing
     * the list and appending to it.
     */
    var page = 1

    var prizeAdapter: PrizeListAdapter? = null

    /**
     * Shared state for the claim requests. The click listener sets it, and PrizeChoiceCallback may
     * overwrite it. Each later click replaces the values from the one before.
     */
    var receiveType: Int? = 1
    var welfareId: String? = ""
    var userWelfareId: String? = ""

    override fun createBinding(): RefreshListBinding {
        return RefreshListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // A missing "type" argument falls back to 1. With no arguments bundle at all, the safe
        // call leaves pageType null.
        pageType = arguments?.getInt("type", 1)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(activity)
        prizeAdapter = PrizeListAdapter(activity)
        viewBinding.recyclerView.adapter = prizeAdapter
        // Routes a click by info.status. Statuses other than "3", "4" and "5" only record the ids
        // and do nothing else.
        prizeAdapter?.listener4 = object : PrizeListAdapter.OnPrizeClickListener {
            override fun onPrizeAction(position: Int, info: IxleNixInfo) {
                // The ids are stored before branching so that the request methods and the address
                // page all act on the clicked entry, not on a previous one.
                welfareId = info.welfareid
                userWelfareId = info.user_welfare_id
                when (info.status) {
                    "3" -> {

                        // Analytics click event. Every branch builds the same properties and
                        // changes only button_name.
                        val properties = JSONObject()
                        properties.put("business", "个人中心")
                        properties.put("\$url", "个人中心/首页/")
                        properties.put("model_name", "商品卡片")
                        properties.put("button_name", "去领取")
                        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

                        // receive_type "1" claims at once and "2" goes straight to the address
                        // page. Any other value falls through to the choice dialog below.
                        if ("1" == info.receive_type) {
                            // Set explicitly so the request carries receive type 1 no matter what
                            // an earlier dialog choice left here.
                            receiveType = 1
                            // Entries of type "5" go through confirmPrize (getLevelWelfare). All
                            // other types go through claimPrize (receiveWelfare).
                            if ("5" == info.type) {
                                confirmPrize()
                            } else {
                                claimPrize()
                            }
                            return
                        } else if ("2" == info.receive_type) {
                            activity?.let {
                                GarveVioAddressActivity.start(it, userWelfareId)
                            }
                            return
                        }
                        val type = info.type
                        // The dialog gets "0" for type "3" and "1" otherwise. The callback
                        // receives the type so it can repeat the confirm/claim split after the
                        // user chooses.
                        val receiveDialog = ReceiveWayDialog(requireActivity(), if ("3" == type) "0" else "1")
                        receiveDialog.listener = PrizeChoiceCallback(this@IxleNixFragment, type)
                        receiveDialog.show()
                    }
                    "4" -> {
                        // user_receive_type "1" opens the result page with info.id. Every other
                        // value opens info.logistics_link in the web view.
                        if ("1" == info.user_receive_type) {

                            val properties = JSONObject()
                            properties.put("business", "个人中心")
                            properties.put("\$url", "个人中心/首页/")
                            properties.put("model_name", "商品卡片")
                            properties.put("button_name", "查看核销码")
                            properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                            SensorsDataAPI.sharedInstance().track("ListModelClick", properties)

                            activity?.let {
                                GarveVioReceiveResultActivity.start(it, info.id)
                            }
                        } else {
                            val properties = JSONObject()
                            properties.put("business", "个人中心")
                            properties.put("\$url", "个人中心/首页/")
                            properties.put("model_name", "商品卡片")
                            properties.put("button_name", "查看物流")
                            properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                            SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                            activity?.let {
                                CommonWebViewActivity.start(it, info.logistics_link)
                            }
                        }
                    }
                    "5" -> {
                        // 去晒物晒单
                        val properties = JSONObject()
                        properties.put("business", "个人中心")
                        properties.put("\$url", "个人中心/首页/")
                        properties.put("model_name", "商品卡片")
                        properties.put("button_name", "写晒物评价")
                        properties.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                        SensorsDataAPI.sharedInstance().track("ListModelClick", properties)
                        activity?.let {
                            val intent = Intent(it, GarveVioShaiwuActivity::class.java)
                            // The shaiwu page receives the id under the "userWelfareId" extra.
                            intent.putExtra("userWelfareId", userWelfareId)
                            it.startActivity(intent)
                        }
                    }
                }

            }
        }
        // The refresh layout calls back into onRefresh and onLoadMore below.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * Retry reloads the current value of page and does not reset it.
     */
    override fun onRetryClick() {
        hideStatusView()
        loadPrizes()
    }

    override fun initData() {
        loadPrizes()
    }

    /**
     * Sends the three stored claim fields through the signed getLevelWelfare call. On success it
     * opens the result page for userWelfareId. A failed call shows the network error, and a
     * non-success response shows the server's msg.
     */
    fun confirmPrize() {
        val para = RequestParams().apply {
            params["welfareid"] = welfareId
            params["receive_type"] = receiveType
            params["user_welfare_id"] = userWelfareId
        }

        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getLevelWelfare(para.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : app.network.ResponseObserver<Any>() {
                override fun onFailure(throwable: Throwable?) {
                    // Each callback returns early once the fragment has no activity, so no UI work
                    // runs after it is detached.
                    if (activity == null) {
                        return
                    }
                    ToastUtils.get(context?.applicationContext).show(R.string.net_error)
                }

                override fun onSuccess(t: BaseResponse<Any>?) {
                    if (activity == null) {
                        return
                    }
                    if (t != null && t.isSuccess) {
                        // context!! is reached only after the activity check just above has
                        // passed.
                        GarveVioReceiveResultActivity.start(context!!, userWelfareId)
                    } else {
                        ToastUtils.get(context?.applicationContext).show("${t?.msg}")
                    }
                }

            })
    }

    /**
     * Works the same way as confirmPrize, with the same parameters and results, but calls
     * receiveWelfare instead.
     */
    fun claimPrize() {
        val para = RequestParams().apply {
            params["welfareid"] = welfareId
            params["receive_type"] = receiveType
            params["user_welfare_id"] = userWelfareId
        }

        ApiClient.getInstance().createService(WelfareApi::class.java)
            .receiveWelfare(para.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : app.network.ResponseObserver<Any>() {
                override fun onFailure(throwable: Throwable?) {
                    if (activity == null) {
                        return
                    }
                    ToastUtils.get(context?.applicationContext).show(R.string.net_error)
                }

                override fun onSuccess(t: BaseResponse<Any>?) {
                    if (activity == null) {
                        return
                    }
                    if (t != null && t.isSuccess) {
                        GarveVioReceiveResultActivity.start(context!!, userWelfareId)
                    } else {
                        ToastUtils.get(context?.applicationContext).show("${t?.msg}")
                    }
                }

            })
    }

    /**
     * Requests one page for pageType. The callbacks decide whether to replace the list, append to
     * it, or end paging.
     */
    fun loadPrizes() {
        val para = RequestParams().apply {
            params["type"] = pageType
            params["pages"] = page
        }

        ApiClient.getInstance().createService(WelfareApi::class.java).getWelfareUserList(para.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : ResponseObserver<IxleNixData>() {
                override fun onFailure(throwable: Throwable?) {
                    if (activity == null) {
                        return
                    }
                    // A first-page failure shows the error view on an empty list. A later-page
                    // failure rolls back page, so the next load-more asks for the same page again.
                    // For example, if page 2 fails, page drops back to 1 and the next load-more
                    // asks for 2 again.
                    if (page == 1) {
                        showError()
                        prizeAdapter?.clear()
                        viewBinding.refreshLayout.finishRefresh()
                    } else {
                        --page
                        viewBinding.refreshLayout.finishLoadMore()
                        ToastUtils.get(context).show(R.string.net_error)
                    }
                }

                override fun onSuccess(t: BaseResponse<IxleNixData>?) {
                    if (activity == null) {
                        return
                    }
                    // A null response, null data or null list is handled the same way as an empty
                    // list.
                    val data = t?.data
                    val list = data?.welfare_list
                    // Page 1 clears the adapter and ends the refresh. If nothing comes back it
                    // shows the empty view. A later page that comes back empty marks the end of
                    // the data; otherwise it ends the load-more and appends.
                    if (page == 1) {
                        prizeAdapter?.clear()
                        viewBinding.refreshLayout.finishRefresh()
                        if (list == null || list.size <= 0) {
                            multipleView?.showEmpty("这里什么都木有")
                            return
                        }
                        hideStatusView()
                    } else {
                        if (list == null || list.size <= 0) {
                            viewBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                            return
                        }
                        viewBinding.refreshLayout.finishLoadMore()
                    }
                    // Only reached with a non-empty list.
                    prizeAdapter?.addAll(list)
                }

            })
    }

    /**
     * Resetting to 1 makes the response clear the adapter instead of appending to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadPrizes()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request. onFailure decrements it again if this page fails to
        // load.
        ++page
        loadPrizes()
    }
}
