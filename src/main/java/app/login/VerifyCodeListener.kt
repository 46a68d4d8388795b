/*
 * Tracks code entry for PhoneLoginFragment: a finished code is stored in verifyCode and enables
 * the login button, and any later change disables the button until the code is complete again.
 */
package app.login

import android.view.View
import app.databinding.FragmentPhoneLoginBinding
import com.alsarex.brand.garromex.component.VerificationCodeView

class VerifyCodeListener(private val fragment: PhoneLoginFragment) :
    VerificationCodeView.OnCodeFinishListener {

    override fun onCodeFinished(view: View?, code: String?) {
        fragment.verifyCode = code
        (fragment.viewBinding as FragmentPhoneLoginBinding).btnLogin.isEnabled = true
    }

    override fun onCodeChanged(view: View?, code: String?) {
        (fragment.viewBinding as FragmentPhoneLoginBinding).btnLogin.isEnabled = false
    }
}
