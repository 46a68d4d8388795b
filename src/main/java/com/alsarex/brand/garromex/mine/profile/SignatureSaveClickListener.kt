/*
 * Saves the edited signature, stopping with a toast when the field is empty. Otherwise it records
 * an analytics click, hides the keyboard, shows loading and sends the text as desc through
 * UserService.saveUserInfo. EditSignatureCallback receives the response along with onSaved, which
 * returns the text under key_user_signature with RESULT_OK and finishes the activity.
 */
package com.alsarex.brand.garromex.mine.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import app.network.RequestParams
import app.api.UserService
import app.mine.profile.EditSignatureCallback
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.utils.ActivityUtils
import app.utils.sdk.AppHelpers
import app.rx.IoThreadPool
import util.ToastUtils

class SignatureSaveClickListener(private val activity: EditSignatureActivity) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The click is tracked on this early return too, so each tap is reported once whichever
        // path it takes.
        if (activity.viewBinding.etSignature.text.isNullOrEmpty()) {
            ToastUtils.getInstance(activity).show("请按规定输入")
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        val newJson = AppHelpers.newJsonQuad("business", "个人中心",
            "\$url", "个人中心/修改签名页/")

        val activityManager = AppHelpers.putTwoAndGetSession(newJson, "model_name", "修改签名确认弹窗", "button_name", "保存")
        val activityStack = activityManager.activityStack
        // Same upper-activity lookup as the school save: empty when the stack is null or has at
        // most one entry, otherwise the simple class name of the element from stackElementFromEnd
        // with -2.
        val upperActivity = if (activityStack == null || activityStack.size <= 1) ""
            else (AppHelpers.stackElementFromEnd(activityManager.activityStack, -2) as Activity).javaClass.simpleName
        AppHelpers.trackEvent(upperActivity, "ActivityManager.getInstance().upperActivity", newJson,
            "upperLevel_url", upperActivity, "ListModelClick", newJson)

        ActivityUtils.hideSoftInput(activity)

        // Reads the field only when it runs, so the returned signature is the field's text at that
        // moment.
        val onSaved: () -> Unit = {
            val retIntent = Intent()
            retIntent.putExtra(
                "key_user_signature",
                activity.viewBinding.etSignature.text.toString()
            )
            activity.setResult(Activity.RESULT_OK, retIntent)
            activity.finish()
        }
        ActivityUtils.showLoading(activity)
        val commParam = RequestParams()
        val signature = AppHelpers.getEditTextValue(activity.viewBinding.etSignature, "viewBinding.etSignature")
        // The result of putAndResolveString is cast to UserService, so any other return type fails
        // here before saveUserInfo is called.
        val observable = (AppHelpers.putAndResolveString(commParam.params, "desc", signature, UserService::class.java) as UserService)
            .saveUserInfo(commParam.buildSignedParams())
        val ioExecutor = IoThreadPool.executor
        AppHelpers.applyTransformer(observable)
            .compose(activity.bindLifecycle())
            .subscribe(EditSignatureCallback(activity, onSaved))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
