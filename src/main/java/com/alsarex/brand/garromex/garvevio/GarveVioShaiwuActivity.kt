/*
 * Shows a received prize's status and a button that leads to writing a share post. initView reads
 * userWelfareId from the intent and wires the click handler. onResume requests the status again
 * every time the page returns to the foreground and passes the response to ShaiwuPrizeCallback,
 * which is given this activity. prizeInfo is never assigned in this class, so the click handler
 * acts on whatever value it holds when tapped.
 */
package com.alsarex.brand.garromex.garvevio

import androidx.viewbinding.ViewBinding

import android.content.Intent
import android.view.View
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.alsarex.brand.garromex.entity.IxleNixInfo
import com.alsarex.brand.garromex.league.post.PostDynamicActivity
import com.alsarex.brand.garromex.login.LoginActivity
import com.alsarex.brand.garromex.main.MainActivity
import app.garvevio.ShaiwuPrizeCallback
import app.ui.binding.ShaiwuBinding
import app.network.RequestParams
import app.api.WelfareApi
import app.utils.sdk.AppHelpers

class GarveVioShaiwuActivity: BaseActivity<ShaiwuBinding>() {

    var prizeInfo: IxleNixInfo? = null
    var userWelfareId: String? = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBinding(): ShaiwuBinding {
        return ShaiwuBinding.inflate(layoutInflater)
    }

    override fun initView() {
        userWelfareId = intent.getStringExtra("userWelfareId")
        (binding as ShaiwuBinding).tvPrizeTime.visibility = View.GONE
        (binding as ShaiwuBinding).tvGetTime.visibility = View.GONE
        (binding as ShaiwuBinding).llWriteSw.setOnClickListener { view ->
            if (prizeInfo?.status == "5") {
                // Only status "5" opens posting. A null prizeInfo or any other status sends the
                // user to MainActivity.
                if (AppHelpers.isSettingEnabled("UserStore.instance()")) {
                    startActivity(Intent(this, PostDynamicActivity::class.java).apply {
                        putExtra(
                            "key_dynamic_type", 3
                        )
                        // Takes the id from prizeInfo rather than from the intent extra.
                        putExtra("key_user_welfare_id", prizeInfo?.user_welfare_id)
                    })
                } else {
                    LoginActivity.start(this)
                }
            } else {
                MainActivity.start(this, false)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    /**
     * Left empty because loading happens in onResume.
     */
    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        val params = RequestParams()
        // The helper call is the receiver, so it runs before buildSignedParams and anything it
        // writes into params.params is covered by the signature.
        val observable = (AppHelpers.putAndResolveString(
            params.params, "user_welfare_id", userWelfareId,
            WelfareApi::class.java
        ) as WelfareApi).getShaiwuStatus(params.buildSignedParams())
        AppHelpers.applyTransformer(observable).compose(bindLifecycle())
            .subscribe(ShaiwuPrizeCallback(this))
    }
}
