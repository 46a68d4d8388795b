/*
 * Hosts one of two phone flows in fragment_container, chosen by the type extra. Type 1 binds a
 * phone using the uid and token read from the intent, type 2 logs in by phone, and any other value
 * adds nothing. Back presses go to backListener when one is set, so a fragment can take over the
 * back key.
 */
package com.alsarex.brand.garromex.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.transaction
import androidx.viewbinding.ViewBinding
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import app.ui.binding.ActivityPhoneBinding
import app.login.BindPhoneFragment
import app.login.PhoneLoginFragment

class PhoneActivity : BaseActivity<ActivityPhoneBinding>() {
    private var type: Int = 0
    var backListener: BackListener? = null

    var uid: String? = ""
    var token: String? = ""
    override fun createBinding(): ActivityPhoneBinding = ActivityPhoneBinding.inflate(layoutInflater)
    override fun initData() {

    }

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        uid = intent.getStringExtra("uid")
        token = intent.getStringExtra("token")
        // For type 1, the uid and token read above are copied into the fragment's arguments under
        // the same keys.
        val fragment: Fragment? = when (type) {
            1 -> {
                BindPhoneFragment().apply {
                    arguments = Bundle().apply {
                        putString("uid", this@PhoneActivity.uid)
                        putString("token", this@PhoneActivity.token)
                    }
                }
            }
            2 -> {
                PhoneLoginFragment()
            }
            else -> null
        }
        if (fragment != null && supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // Only added in initView when the container is empty, so a fragment restored on
            // recreation is kept instead of stacking a second one.
            supportFragmentManager.transaction {
                add(R.id.fragment_container, fragment)
            }
        }
    }

    /**
     * When a listener is set, super is not called, so the activity stays open unless the listener
     * closes it.
     */
    override fun onBackPressed() {
        if (backListener != null) {
            backListener?.onBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun finishPage() {
        // The keyboard is closed while the activity is still alive, before finish starts tearing
        // it down.
        ActivityUtils.closeSoftKeyboard(this)
        finish()
    }

    interface BackListener {
        fun onBack()
    }
}
