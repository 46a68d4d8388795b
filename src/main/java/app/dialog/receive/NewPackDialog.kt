/*
 * Shows a non-cancellable dialog presenting one free goods item with its image, title and price,
 * plus a button whose label and action depend on the item's authenticate value. initViews builds
 * an AvatarItemBinding from the inflated layout, fills it from goods, attaches
 * NewPackClickListener instances and sends a screen-view analytics event. receiveGoods posts a
 * signed claim request and, on success, opens the receive result screen; NewPackClickListener and
 * AddressChoiceCallback call it when the claim needs no address choice.
 */
package app.dialog.receive

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.WelfareApi
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.rx.IoThreadPool
import app.rx.IoToMainTransformer
import app.ui.binding.AvatarItemBinding
import app.utils.sdk.AppHelpers
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import com.library.common.view.ShapeTextView
import com.makeramen.roundedimageview.RoundedImageView
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeGoodsListBean
import com.alsarex.brand.garromex.garvevio.GarveVioReceiveResultActivity
import com.alsarex.cn.brand_union.R
import util.ToastUtils
import ui.ActivityManager
import ui.BaseDialog

class NewPackDialog(context: Context, var goods: FreeGoodsListBean?) :
    BaseDialog(context) {

    /**
     * Null until initViews runs; the click listener reads tagButton through it, so every access
     * uses safe calls.
     */
    var binding: AvatarItemBinding? = null

    init {
        // Back presses and outside taps do not close the dialog, leaving dismissal to the click
        // listeners.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initViews(bundle: Bundle?) {
        val view = layoutInflater.inflate(R.layout.dialog_new_pack_layout, null, false)
        // Looks up a required child view and fails with its resource name when it is absent
        fun <T : View> requireView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val closeButton = requireView<ImageView>(R.id.btn_close)
        val productImage = requireView<RoundedImageView>(R.id.iv_product_pic)
        val authenticButton = requireView<ShapeTextView>(R.id.tv_authentic)
        val priceText = requireView<TextView>(R.id.tv_price)
        val productText = requireView<TextView>(R.id.tv_product)
        // The inflated root must be a LinearLayout, otherwise this cast throws ClassCastException.
        val layout = view as LinearLayout
        binding = AvatarItemBinding(layout, closeButton, productImage, authenticButton, priceText, productText)
        setContentView(layout)
        binding?.avatarImage?.let {
            Glide.with(context).load(goods?.pics)
                .transition(GenericTransitionOptions.with(R.anim.image_fade_in)).into(it)
        }
        binding?.timeText?.text = goods?.title
        binding?.nameText?.text = AppHelpers.builderOf("价值").append(goods?.price).append('元').toString()
        val authenticate = goods?.authenticate
        // Only "3" gets the claim label; NewPackClickListener uses the same value to pick its
        // claim branch.
        binding?.tagButton?.text = if (authenticate == "3") "立即领取" else "立即认证"
        binding?.tagButton?.setOnClickListener(NewPackClickListener(0, this))
        binding?.iconImage?.setOnClickListener(NewPackClickListener(1, this))
        var url = "白拿/首页/"
        var model_name = "新人专享去认证弹窗"
        val mJsonObject = AppHelpers.newJsonQuad("\$url", url, "model_name", model_name)
        val activityManager2 = ActivityManager.getInstance()
        var tag = ""
        // Same rule as the click listeners: tag names the top activity only when the stack holds
        // more than one entry.
        if (activityManager2.activityStack != null && activityManager2.activityStack.size > 1) {
            tag = activityManager2.activityStack.get(activityManager2.activityStack.size - 1).javaClass.simpleName
        }
        AppHelpers.trackEvent(tag, "ActivityManager.getInstance().currentActivity", mJsonObject, "upperLevel_url", tag, "ListAppViewScreen", mJsonObject)
    }

    /**
     * 领取
     */
    fun receiveGoods() {
        val params = RequestParams()
        params.params["welfareid"] = goods?.welfareid
        // receive_type is always sent as 1 here, whichever caller reached this claim.
        params.params["receive_type"] = 1
        params.params["user_welfare_id"] = goods?.user_welfare_id
        val api = ApiClient.getInstance().createService(WelfareApi::class.java)
        val observable = api.getNewWelfare(params.buildSignedParams())
        val executor = IoThreadPool.executor
        observable
            .compose(IoToMainTransformer())
            .subscribe(object : ResponseObserver<Any>() {
                override fun onSuccess(data: BaseResponse<Any>?) {
                    // A null response counts as a failure and reaches the toast branch with a null
                    // message.
                    if (data?.isSuccess() == true) {
                        GarveVioReceiveResultActivity.start(context, goods?.user_welfare_id)
                    } else {
                        val toastUtils = ToastUtils.getInstance(context)
                        AppHelpers.appendAndShow(AppHelpers.builderOf(""), data?.msg, toastUtils)
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })

    }
}
