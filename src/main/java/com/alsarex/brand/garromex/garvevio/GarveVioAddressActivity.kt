/*
 * Loads a welfare item's goods info and stored address, lets the user replace the address through
 * the address list, and submits the claim. initView reads the extras, initData fetches the detail,
 * and showAddress keeps the chosen address in the field that submit checks; an address picked from
 * the list also goes through showAddress. submit picks the request and the callback that handles
 * its answer from isNewToast and from whether goodsInfo has loaded. Every request is bound to the
 * lifecycle, and the loading dialog that submit opens is closed in doFinally.
 */
package com.alsarex.brand.garromex.garvevio

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.WelfareApi
import app.garvevio.GarveVioAddressCallback
import app.garvevio.GarveVioAddressPlainCallback
import app.garvevio.GarveVioAddressWelfareCallback
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoToMainTransformer
import app.ui.binding.ActivityGarveVioAddressBinding
import app.utils.ActivityUtils
import com.alsarex.brand.garromex.entity.AddressBean
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeTaskDetail
import com.alsarex.brand.garromex.entity.FreeTaskGoodsInfo
import com.alsarex.brand.garromex.mine.address.AddressListActivity
import com.alsarex.cn.brand_union.R
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import util.ToastUtils

/**
 * Where a won or claimed welfare item is sent: shows the item and the shipping address (the one
 * the server has on file, or one picked from the address list) and submits the claim by mail.
 * The new-user pack ("isNewToast") is claimed through its own request; the answer goes to the
 * matching GarveVioAddress*Callback, which opens the result screen.
 */
class GarveVioAddressActivity : BaseActivity<ActivityGarveVioAddressBinding>(), View.OnClickListener {

    var userWelfareId: String? = null
    @JvmField var welfareId: String? = null
    var isNewToast = false
    @JvmField var goodsInfo: FreeTaskGoodsInfo? = null
    var address: AddressBean? = null

    companion object {
        /**
         * Request code for the address pick; onActivityResult compares against it to know that the
         * answer comes from the address list.
         */
        const val REQUEST_ADDRESS = 10001

        @JvmStatic
        fun start(context: Context, userWelfareId: String?) {
            val intent = Intent(context, GarveVioAddressActivity::class.java)
            intent.putExtra("userWelfareId", userWelfareId)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityGarveVioAddressBinding =
        ActivityGarveVioAddressBinding.inflate(layoutInflater)

    override fun initView() {
        userWelfareId = intent.getStringExtra("userWelfareId")
        welfareId = userWelfareId
        // isNewToast is false when the extra is absent; it decides both the request and the
        // callback in submit.
        isNewToast = intent.getBooleanExtra("isNewToast", false)
        binding.titleBar.toolBarTitle.text = getString(R.string.my_prize)
        binding.rlAddress.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
    }

    override fun initData() {
        val params = RequestParams()
        params.paramMap["user_welfare_id"] = userWelfareId
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getReceiveTaskInfo(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<FreeTaskDetail>() {
                override fun onSuccess(response: BaseResponse<FreeTaskDetail>?) {
                    // A missing response or missing data leaves the screen unchanged and shows no
                    // toast; only onFailure reports an error.
                    val detail = response?.data ?: return
                    goodsInfo = detail.info
                    // Without goods info the title, price and image stay empty and goodsInfo stays
                    // null, which makes submit use the plain callback.
                    goodsInfo?.let {
                        binding.tvTitle.text = it.title
                        binding.tvPrice.text = it.price
                        Glide.with(this@GarveVioAddressActivity).load(it.pics).into(binding.ivGoods)
                    }
                    // showAddress replaces the held address with the server's one, even when that
                    // one is null.
                    showAddress(detail.address_info)
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtils.getInstance(applicationContext).show(R.string.net_error)
                }
            })
    }

    fun showAddress(bean: AddressBean?) {
        address = bean
        // An address without an id counts as none: the name line shows the add-address prompt, and
        // submit refuses it with the same test.
        if (bean == null || bean.id.isNullOrEmpty()) {
            binding.tvUserName.text = "添加收货地址"
            binding.tvPhone.text = ""
            binding.tvAddress.text = ""
            return
        }
        binding.tvUserName.text = bean.name
        binding.tvPhone.text = bean.phone
        // Null parts are dropped and the rest are joined without separators; province "A", city
        // null, area "C" and street "D" show as "ACD".
        binding.tvAddress.text = listOf(bean.prov, bean.city, bean.area, bean.address).filterNotNull().joinToString("")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_address -> {
                val intent = Intent(this, AddressListActivity::class.java)
                intent.putExtra("shouldResult", true)
                startActivityForResult(intent, REQUEST_ADDRESS)
            }
            R.id.tv_confirm -> submit()
        }
    }

    private fun submit() {
        val chosen = address
        if (chosen == null || chosen.id.isNullOrEmpty()) {
            ToastUtils.getInstance(applicationContext).show("请先选择收货地址")
            return
        }
        ActivityUtils.showLoading(this)
        val params = RequestParams()
        params.paramMap["user_welfare_id"] = userWelfareId
        params.paramMap["receive_type"] = 2
        params.paramMap["address_id"] = chosen.id
        val api = ApiClient.getInstance().createService(WelfareApi::class.java)
        // The new-user pack goes to getNewWelfare and every other claim to receiveWelfare; both
        // take the same signed parameters.
        val request = if (isNewToast) api.getNewWelfare(params.buildSignedParams()) else api.receiveWelfare(params.buildSignedParams())
        // The new-user check comes first, so a new-user claim gets the welfare callback even when
        // goods info has loaded. Otherwise a null goodsInfo picks the plain callback.
        val callback = when {
            isNewToast -> GarveVioAddressWelfareCallback(this)
            goodsInfo == null -> GarveVioAddressPlainCallback(this)
            else -> GarveVioAddressCallback(this)
        }
        // doFinally closes the dialog on success, on error and on disposal, so it also closes when
        // bindLifecycle ends the request early.
        request.doFinally { ActivityUtils.dismissLoading() }
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(callback)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // AddressListActivity answers a pick with result code 10001 and the address.
        if (requestCode == REQUEST_ADDRESS && resultCode == 10001 && data != null) {
            // getParcelableExtra gives null when the address is missing, and showAddress then
            // clears the held address and shows the prompt.
            showAddress(data.getParcelableExtra("address"))
        }
    }
}
