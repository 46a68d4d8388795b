/*
 * Keeps the phone step's state in step with the phone field after each edit. It strips whitespace
 * into fragment.phone, then uses the fragment's viewBinding to show the clear button and set
 * whether confirm is enabled. An empty field also resets the fragment's countdown and clears its
 * timer messages.
 */
package app.login

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.databinding.FragmentPhoneLoginBinding
import app.keyboard.SimpleTextWatcher

/**
 * Depends on the fragment's viewBinding being a FragmentPhoneLoginBinding; the cast throws
 * otherwise.
 */
class LoginPhoneTextWatcher(private val fragment: PhoneLoginFragment) : SimpleTextWatcher() {

    override fun afterTextChanged(editable: Editable?) {
        // strip all whitespace from the entered phone number
        fragment.phone = editable?.toString()?.replace("\\s*|\t|\r|\n".toRegex(), "") ?: ""

        val viewBinding = fragment.viewBinding as FragmentPhoneLoginBinding
        // A field holding only spaces strips to empty and takes the else branch.
        if (!TextUtils.isEmpty(fragment.phone)) {
            viewBinding.clearPhone.visibility = View.VISIBLE
            // Confirm is enabled only when the whole stripped string matches phonePattern, not
            // just a prefix.
            viewBinding.btnConfirm.isEnabled = fragment.phonePattern.matches(fragment.phone)
        } else {
            // Clearing the field resets countdown to 60 and drops pending timer messages, which
            // stops any running resend countdown.
            fragment.countdown = 60
            // When timer is null, only the countdown value is reset.
            fragment.timer?.removeCallbacksAndMessages(null)

            viewBinding.clearPhone.visibility = View.GONE
            viewBinding.btnConfirm.isEnabled = false
        }
    }
}
