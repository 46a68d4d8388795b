/*
 * Runnable that passes the fragment's activity and the first child of its verification code view
 * to ActivityUtils.showSoftInput.
 */
package app.login;

import app.utils.ActivityUtils;

import app.databinding.FragmentPhoneLoginBinding;

public final class LayoutRunnable implements Runnable {
    public final PhoneLoginFragment fragment;

    public LayoutRunnable(PhoneLoginFragment phoneLoginFragment) {
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final void run() {
        // Run this only while the fragment is attached and its binding is a
        // FragmentPhoneLoginBinding, or the cast fails.
        ActivityUtils.showSoftInput(this.fragment.getActivity(), ((FragmentPhoneLoginBinding) this.fragment.binding).verifyCodeView.getChildAt(0));
    }
}
