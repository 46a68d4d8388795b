/*
 * Runs on every edit of the phone field. It stores the number without whitespace in the fragment,
 * then sets the clear icon and the send-code and confirm buttons from that number. A matching
 * number enables send-code only while no countdown is running, and enables confirm once a
 * six-character code is also present; a number that does not match disables both buttons. Emptying
 * the field cancels any countdown and restores the send-code label.
 */
package app.login

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.keyboard.SimpleTextWatcher
import com.alsarex.cn.brand_union.R
import java.util.regex.Pattern

class PhoneTextWatcher(private val fragment: BindPhoneFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        // Stays empty when the editable is null, which leads to the reset branch below.
        var phone = ""
        if (text != null) {
            // strip all whitespace from the entered number
            val m = Pattern.compile("\\s*|\t|\r|\n").matcher(text)
            if (m.find()) {
                phone = m.replaceAll("")
            }
        }

        fragment.phone = phone


        if (!TextUtils.isEmpty(fragment.phone)) {
            val viewBinding = fragment.viewBinding
            viewBinding.clearPhone.visibility = View.VISIBLE
            // Example: 138 1234 5678 is stored as 13812345678, which matches, so send-code is
            // enabled if countdown is 60.
            if (fragment.phone != null && fragment.PHONE_PATTERN.matches(fragment.phone!!)) {
                // Only enable send-code when no countdown is running (a fresh countdown is 60).
                if (fragment.countdown == 60) {
                    viewBinding.btnGetCode.isEnabled = true
                }

                val code = viewBinding.etPassword.text
                if (!TextUtils.isEmpty(code) && code.length == 6) {
                    viewBinding.btnConfirm.isEnabled = true
                }
            } else {
                viewBinding.btnGetCode.isEnabled = false
                viewBinding.btnConfirm.isEnabled = false
            }
        } else {
            fragment.countdown = 60
            fragment.handler?.removeCallbacksAndMessages(null)
            val viewBinding = fragment.viewBinding
            viewBinding.btnGetCode.text = fragment.getString(R.string.send_code)
            viewBinding.clearPhone.visibility = View.GONE
            viewBinding.btnConfirm.isEnabled = false
            viewBinding.btnGetCode.isEnabled = false
        }
    }
}
