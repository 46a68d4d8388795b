/*
 * Shows the result page after a welfare item is received. The id passed through start is read in
 * initView and sent as a signed request in initData, and the response decides which of two view
 * stubs is inflated. Inflating a stub runs ReceiveResultInflateListener, which stores that view's
 * binding in qrCodeBinding or addressBinding, so those fields stay null until the matching
 * inflate() call. The on-site branch shows a pickup code and QR image, and the other branch shows
 * the address, goods and prices and keeps share data for the share button. Both branches send a
 * page-view event that carries the previous activity's class name.
 */
package com.alsarex.brand.garromex.garvevio

import androidx.viewbinding.ViewBinding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.ReceiveData
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.brand.garromex.main.MainActivity
import com.alsarex.brand.garromex.share.poster.PosterShareActivity
import com.alsarex.cn.brand_union.R
import app.ui.binding.StubsBinding
import app.ui.binding.ItemCardBinding
import app.ui.binding.ScrollCardBinding
import app.model.EmptyRecord
import app.network.RequestParams
import app.network.ResponseObserver
import app.network.ApiClient
import app.api.WelfareApi
import app.rx.IoToMainTransformer
import ui.ActivityManager
import app.utils.sdk.AppHelpers
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus

class GarveVioReceiveResultActivity : BaseActivity<ViewBinding>(), View.OnClickListener {

    /**
     * Set by the listener when emptyStub inflates, and null before that, so the safe calls on it
     * do nothing until the express branch has run.
     */
    var addressBinding: ItemCardBinding? = null
    /**
     * Set by the listener when loadingStub inflates, and null until the on-site branch calls
     * inflate().
     */
    var qrCodeBinding: ScrollCardBinding? = null
    /**
     * The empty default is replaced in initView; getStringExtra gives null when the extra is
     * missing, and that null is then sent as user_welfare_id.
     */
    var userWelfareId: String? = ""
    /**
     * Assigned only in the express branch, so the share intent carries null after an on-site
     * result or a failed load.
     */
    var shareInfo: ShareInfo? = null

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun start(context: Context, userWelfareId: String?) {
            // Uses the same "userWelfareId" key that initView reads back.
            AppHelpers.startActivityWithExtra(
                context, GarveVioReceiveResultActivity::class.java,
                "userWelfareId", userWelfareId
            )
        }
    }

    override fun initView() {
        userWelfareId = intent.getStringExtra("userWelfareId")
        // Both buttons start invisible and only become visible once the response holds non-null
        // data.
        toolBarTitle.text = "领取成功"
        (binding as StubsBinding).actionButton.visibility = View.INVISIBLE
        (binding as StubsBinding).secondButton.visibility = View.INVISIBLE
        (binding as StubsBinding).loadingStub.setOnInflateListener(
            ReceiveResultInflateListener(
                ReceiveResultInflateListener.INDEX_INFLATE_QR_STUB, this
            )
        )
        (binding as StubsBinding).emptyStub.setOnInflateListener(
            ReceiveResultInflateListener(
                ReceiveResultInflateListener.INDEX_INFLATE_EXPRESS_STUB, this
            )
        )
        (binding as StubsBinding).actionButton.setOnClickListener(this)
        (binding as StubsBinding).secondButton.setOnClickListener(this)
        // Posted on the default EventBus as soon as the view is set up, before any network result.
        EventBus.getDefault().post(EmptyRecord())
    }

    override fun initData() {
        val params = RequestParams()
        // The id must be in params before buildSignedParams is called below, or it would not be
        // part of the signed request.
        params.params["user_welfare_id"] = userWelfareId
        val observable: Observable<BaseResponse<ReceiveData>> =
            ApiClient.getInstance().createService(WelfareApi::class.java)
                .getReceiveInfo(params.buildSignedParams())
        observable.compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<ReceiveData>() {
                override fun onSuccess(response: BaseResponse<ReceiveData>?) {
                    val info = response?.data
                    // Null data leaves both buttons hidden, inflates no stub and sends no event.
                    if (info != null) {
                        (binding as StubsBinding).actionButton.visibility = View.VISIBLE
                        (binding as StubsBinding).secondButton.visibility = View.VISIBLE
                        // If info.info is null, the buttons are shown but neither stub is inflated
                        // and nothing is tracked. A receive_type of "1" picks on-site pickup, and
                        // any other value, null included, picks the express branch.
                        info.info?.let { receiveInfo ->
                            val eventMap = if (receiveInfo.receive_type == "1") {
                                //现场领取
                                (binding as StubsBinding).loadingStub.inflate()
                                // inflate() on the line above calls the listener before it
                                // returns, so qrCodeBinding is already set here. Reading it before
                                // inflate() would skip these updates without any error.
                                qrCodeBinding?.titleText?.text = receiveInfo.receive_code
                                qrCodeBinding?.dataImage?.let { Glide.with(this@GarveVioReceiveResultActivity).load(receiveInfo.receive_code_qr).into(it) }
                                // As the last expression of this branch, this pair becomes
                                // eventMap for the on-site flow.
                                AppHelpers.newJsonPair(
                                    "\$url",
                                    "白拿/现场领取/领取成功页/"
                                )
                            } else {
                                //快递邮寄
                                (binding as StubsBinding).emptyStub.inflate()
                                // The same order rule holds here: emptyStub.inflate() has just
                                // filled addressBinding through the listener.
                                val goodsInfo = info.good_info
                                val addressInfo = info.address_info
                                shareInfo = info.share_info
                                //收货地址
                                addressInfo?.let { address ->
                                    addressBinding?.titleText?.text = address.username
                                    addressBinding?.dateText?.text = address.phone
                                    // Province, city and area are joined with no separator before
                                    // the street address is added by the helper.
                                    addressBinding?.nameText?.let { addressText ->
                                        AppHelpers.appendAndSetText(
                                            StringBuilder()
                                                .append(address.prov)
                                                .append(address.city)
                                                .append(address.area),
                                            address.address,
                                            addressText
                                        )
                                    }
                                }
                                //商品信息
                                goodsInfo?.let {
                                    addressBinding?.avatarImage?.let { goodImage ->
                                        Glide.with(this@GarveVioReceiveResultActivity)
                                            .load(goodsInfo.pics)
                                            .into(goodImage)
                                    }
                                    addressBinding?.tagText?.text = goodsInfo.title
                                    // The string template adds the unit after the value, so a
                                    // now_price of 9.9 shows as "9.9元".
                                    addressBinding?.countText?.text = "${goodsInfo.now_price}元"
                                    addressBinding?.contentText?.let { priceText ->
                                        AppHelpers.appendAndSetText(
                                            AppHelpers.builderOf("¥"), goodsInfo.price,
                                            priceText
                                        )
                                        // Assigning the flags replaces any flags set before,
                                        // leaving only strike-through and anti-aliasing, so the
                                        // original price is drawn crossed out.
                                        priceText.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                                    }
                                }
                                AppHelpers.newJsonPair(
                                    "\$url",
                                    "白拿/快递邮寄/领取成功页/"
                                )
                            }
                            //上一级页面的类名
                            var upperLevelUrl = ""
                            val activityManager = ActivityManager.getInstance()
                            val activityStack = activityManager.activityStack
                            // With this activity alone on the stack, upperLevelUrl stays "",
                            // because the helper is only asked for an entry when there are at
                            // least two.
                            if (activityStack != null && activityStack.size > 1) {
                                upperLevelUrl = (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity)
                                    .javaClass.simpleName
                            }
                            // The same eventMap and previous-page name are passed twice, once with
                            // "upperLevel_url" and once with the "ListAppViewScreen" event name.
                            AppHelpers.trackEvent(
                                upperLevelUrl, "ActivityManager.getInstance().upperActivity",
                                eventMap, "upperLevel_url",
                                upperLevelUrl, "ListAppViewScreen", eventMap
                            )
                        }
                    }
                }

                override fun onFailure(e: Throwable?) {

                }
            })
    }

    override fun createBinding(): androidx.viewbinding.ViewBinding {
        // The binding is created as StubsBinding, and that is why every access above casts binding
        // to it.
        return StubsBinding.inflate(layoutInflater)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A null view matches no branch and only reaches the click tracking below.
        when (v?.id) {
            R.id.tv_go_home -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra("key_go_league", false)
                intent.putExtra("key_go_free_take", false)
                // CLEAR_TOP removes the activities above an existing MainActivity, this page
                // included, instead of stacking a new copy on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
            R.id.tv_share -> {
                val intent = Intent(this, PosterShareActivity::class.java)
                // shareInfo is null here unless the express branch has loaded.
                intent.putExtra("type", 2)
                intent.putExtra("share", shareInfo)
                startActivity(intent)
            }
        }
        // Runs for every click, whether or not its id matched a branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
