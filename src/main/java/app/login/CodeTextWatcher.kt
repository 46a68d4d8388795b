/*
 * Mirrors the SMS code field into the fragment's code field. It enables confirm only when the code
 * is exactly six characters long and the stored phone matches PHONE_PATTERN; any other code
 * length, including empty, disables confirm.
 */
package app.login

import android.text.Editable
import android.text.TextUtils
import app.keyboard.SimpleTextWatcher

class CodeTextWatcher(private val fragment: BindPhoneFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        fragment.code = editable?.toString()
        if (!TextUtils.isEmpty(fragment.code)) {
            val code = fragment.code
            // Example: with 13812345678 stored, typing the sixth digit enables confirm, and typing
            // a seventh disables it again.
            if (code != null && code.length == 6) {
                if (!TextUtils.isEmpty(fragment.phone)) {
                    fragment.phone?.let {
                        if (fragment.PHONE_PATTERN.matches(it)) {
                            fragment.viewBinding.btnConfirm.isEnabled = true
                            return
                        }
                    }
                }
                return
            }
        }
        fragment.viewBinding.btnConfirm.isEnabled = false
    }
}
