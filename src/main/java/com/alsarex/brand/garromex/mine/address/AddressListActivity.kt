/*
 * Lists the user's addresses and lets them be deleted, set as default or added. When started with
 * the "shouldResult" extra, it also lets the user pick one address to return. initView wires the
 * adapter's action listener, the item click and a bottom spacing decoration. The list itself loads
 * in onResume through loadAddressList, so it is refetched every time the activity resumes. Delete
 * and set-default send signed requests, and separate callback classes built with this activity
 * handle their results.
 */
package com.alsarex.brand.garromex.mine.address

import android.content.Intent
import android.graphics.Rect
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.utils.ActivityUtils

import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.AddressBean
import com.alsarex.brand.garromex.entity.AddressData
import com.alsarex.brand.garromex.entity.BaseResponse

import address.DeleteAddressCallback
import address.SetDefaultAddressCallback
import app.address.adapter.AddressListAdapter
import app.databinding.ActivityAddressListBinding
import app.api.UserService
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import ui.BaseRecyclerAdapter
import app.rx.IoToMainTransformer

/**
 * 收货地址列表
 *
 * shouldResult 是否需要获取地址操作.
 */
class AddressListActivity : BaseActivity<ViewBinding>() {

    companion object {
        const val defaultValue = 0
    }

    var addressAdapter: AddressListAdapter? = null
    /**
     * Read from the "shouldResult" extra. Only when it is true does tapping a row return that
     * address.
     */
    var resultRequested: Boolean = false

    override fun createBinding(): ViewBinding {
        return ActivityAddressListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        resultRequested = intent.getBooleanExtra("shouldResult", false)
        toolBarTitle.text = "我的收货地址"

        val recyclerView = (viewBinding as ActivityAddressListBinding).recyclerView
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager

        addressAdapter = AddressListAdapter(this)
        recyclerView.adapter = addressAdapter

        addressAdapter?.listener2 = object : AddressListAdapter.AddressActionListener {
            override fun onDeleteClick(position: Int, dataObj: AddressBean?) {
                // Asks for confirmation first, and only the positive button sends the delete by
                // id. A null dataObj throws NullPointerException when that button is pressed, not
                // when the dialog opens.
                AlertDialog.Builder(this@AddressListActivity)
                    .apply {
                        setMessage("确定要删除此地址吗？")
                        setPositiveButton("确定") { dialog, which ->
                            dataObj ?: throw java.lang.NullPointerException()
                            RequestParams()
                                .run {
                                    map["id"] = dataObj.id
                                    this
                                }
                                .let {
                                    ApiClient.getInstance().createService(UserService::class.java)
                                        .deleteAddress(it.buildSignedParams())
                                        .compose(IoToMainTransformer())
                                        .safeSubscribe(DeleteAddressCallback(this@AddressListActivity))
                                }
                        }
                        setNegativeButton("取消", null)
                        create().show()
                    }
            }

            override fun onSetDefaultClick(position: Int, dataObj: AddressBean?) {
                // Setting the default resends the whole address through saveAddress with
                // is_default 1, copying every field from dataObj. A null dataObj throws at once.
                dataObj ?: throw java.lang.NullPointerException()
                RequestParams()
                    .run {
                        map["id"] = dataObj.id
                        map["is_default"] = 1
                        map["prov"] = dataObj.prov
                        map["city"] = dataObj.city
                        map["area"] = dataObj.area
                        map["address"] = dataObj.address
                        map["phone"] = dataObj.phone
                        map["username"] = dataObj.username
                        this
                    }.let {
                        ApiClient.getInstance().createService(UserService::class.java)
                            .saveAddress(it.buildSignedParams())
                            .compose(IoToMainTransformer())
                            .safeSubscribe(SetDefaultAddressCallback(this@AddressListActivity))
                    }
            }
        }

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the last position gets a 100dp bottom offset, for example position 2 when
                // there are 3 items. Other rows keep zero. A null adapter throws
                // NullPointerException here.
                if (parent.getChildLayoutPosition(view) == (addressAdapter?.itemCount ?: throw NullPointerException()) - 1) {
                    outRect.bottom = ActivityUtils.dp2px(this@AddressListActivity.baseContext, 100f)
                }
            }
        })

        (viewBinding as ActivityAddressListBinding).tvAdd.setOnClickListener {
            // The new address shows up because onResume reloads the list when this activity
            // resumes.
            startActivity(Intent(this, AddAddressActivity::class.java))
        }

        // 需要返回结果时，点击条目返回所选地址
        addressAdapter?.onItemClickListener = object : BaseRecyclerAdapter.OnItemClickListener<Any> {
            override fun onItemClick(position: Int, item: Any?) {
                val dataObj = item as AddressBean
                // Without a requested result the tap does nothing here. Otherwise the AddressBean
                // is returned under the "address" extra with result code 10001, and the activity
                // finishes.
                if (resultRequested) {
                    val rv = Intent()
                    rv.putExtra("address", dataObj)
                    setResult(10001, rv)
                    finish()
                }
            }
        }
    }

    /**
     * Left empty because onResume performs the first load.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        loadAddressList()
    }

    fun loadAddressList() {
        RequestParams()
            .let {
                ApiClient.getInstance().createService(UserService::class.java)
                    .getAddressList(it.buildSignedParams())
                    .compose(IoToMainTransformer())
                    .compose(bindLifecycle())
                    .subscribe(object : ResponseObserver<AddressData>() {
                        // Failures are ignored, so whatever list is shown stays on screen.
                        override fun onFailure(e: Throwable?) {
                        }

                        override fun onSuccess(resp: BaseResponse<AddressData>?) {
                            // A null response or null data returns before clear, which also keeps
                            // the current rows.
                            val data = resp?.data ?: return
                            val list = data.address_list
                            // Clearing before refilling makes each reload replace the rows instead
                            // of appending to them.
                            addressAdapter?.clear()
                            val binding = viewBinding as ActivityAddressListBinding
                            if (list != null && list.isNotEmpty()) {
                                hideMultipleView()

                                addressAdapter?.addAll(list)
                                // Adding stays enabled only below five addresses: 4 leaves it
                                // enabled, 5 disables it.
                                binding.tvAdd.isEnabled = (list.size < 5)
                            } else {
                                // A null or empty list shows the empty view and re-enables adding.
                                multipleView?.showEmpty("暂无收货地址")

                                binding.tvAdd.isEnabled = true
                            }
                        }
                    })
            }
    }

}
