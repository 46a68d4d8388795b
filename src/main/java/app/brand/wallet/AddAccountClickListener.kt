/*
 * Handles the submit tap on the withdrawal-account form. It first checks the fields in order and
 * stops at the first empty one with a toast. When the form is complete it shows loading, builds
 * RequestParams from the field texts and hands them to the activity's addZfbAccount. The success
 * callback returns the account to the caller via setResult and closes the screen. The activity's
 * userAuth flag decides whether the ID-card field is required and sent.
 */
package app.brand.wallet

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.ui.binding.ActivityAddWithdrawalAccountBinding
import app.network.RequestParams
import app.utils.ActivityUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.wallet.AddWithdrawalAccountActivity
import util.ToastUtils
import app.utils.sdk.AppHelpers

class AddAccountClickListener(private val mActivity: AddWithdrawalAccountActivity) :
    View.OnClickListener {
    /**
     * Marked as manually instrumented, so trackViewOnClick is called on both exit paths: the early
     * return and the end of the method.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Only the first empty field is reported. For example, with name and ID filled and the
        // account empty, only the account toast is shown. The ID field is checked only when
        // userAuth is false.
        var isOk = true
        val viewBinding = mActivity.viewBinding
        if (TextUtils.isEmpty(viewBinding.etName.text)) {
            ToastUtils.getInstance(mActivity).showText("请输入真实姓名")
            isOk = false
        } else if (!mActivity.userAuth && TextUtils.isEmpty(viewBinding.etId.text)) {
            ToastUtils.getInstance(mActivity).showText("请输入身份证号")
            isOk = false
        } else if (TextUtils.isEmpty(viewBinding.etAccountZfb.text)) {
            ToastUtils.getInstance(mActivity).showText("请输入支付宝账号")
            isOk = false
        } else if (TextUtils.isEmpty(viewBinding.etVerificationCode.text)) {
            ToastUtils.getInstance(mActivity).showText("请输入验证码")
            isOk = false
        }
        if (!isOk) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // Authenticated users send username, account and code only; the ID-card number is not
        // collected.
        if (mActivity.userAuth) {
            ActivityUtils.showLoading(mActivity)
            val params = RequestParams()
            params.paramMap.put(
                "username",
                AppHelpers.getEditTextValue(viewBinding.etName, "viewBinding.etName")
            )
            params.paramMap.put(
                "account",
                AppHelpers.getEditTextValue(viewBinding.etAccountZfb, "viewBinding.etAccountZfb")
            )
            params.paramMap.put(
                "code",
                AppHelpers.getEditTextValue(
                    viewBinding.etVerificationCode,
                    "viewBinding.etVerificationCode"
                )
            )
            // Both branches end the same way: the result carries user_auth set to true and the
            // account passed back by addZfbAccount, then the activity finishes.
            mActivity.addZfbAccount(params) { account ->
                val data = Intent()
                data.putExtra("user_auth", true)
                data.putExtra("user_account", account)
                mActivity.setResult(Activity.RESULT_OK, data)
                mActivity.finish()
            }
        } else {
            // Users without userAuth also send the ID-card value as "idcard", ahead of the other
            // three fields.
            ActivityUtils.showLoading(mActivity)
            val params = RequestParams()
            params.paramMap.put(
                "idcard",
                AppHelpers.getEditTextValue(viewBinding.etId, "viewBinding.etId")
            )
            params.paramMap.put(
                "username",
                AppHelpers.getEditTextValue(viewBinding.etName, "viewBinding.etName")
            )
            params.paramMap.put(
                "account",
                AppHelpers.getEditTextValue(viewBinding.etAccountZfb, "viewBinding.etAccountZfb")
            )
            params.paramMap.put(
                "code",
                AppHelpers.getEditTextValue(
                    viewBinding.etVerificationCode,
                    "viewBinding.etVerificationCode"
                )
            )
            mActivity.addZfbAccount(params) { account ->
                val data = Intent()
                data.putExtra("user_auth", true)
                data.putExtra("user_account", account)
                mActivity.setResult(Activity.RESULT_OK, data)
                mActivity.finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
