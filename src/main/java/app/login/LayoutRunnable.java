package app.login;

import app.utils.ActivityUtils;

import app.ui.binding.PhoneVerifyBinding;

/**
 * Posted to run after layout, when the code view's first child exists, for the phone verify
 * screen.
 */
public final class LayoutRunnable implements Runnable {
    public final PhoneLoginFragment fragment;

    public LayoutRunnable(PhoneLoginFragment phoneLoginFragment) {
        this.fragment = phoneLoginFragment;
    }

    @Override
    public final void run() {
        // Binding is cast to PhoneVerifyBinding, so the fragment must be using that layout.
        ActivityUtils.showSoftInput(this.fragment.getActivity(), ((PhoneVerifyBinding) this.fragment.binding).codeView.getChildAt(0));
    }
}
