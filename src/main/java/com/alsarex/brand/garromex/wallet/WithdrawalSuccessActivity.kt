/*
 * Shows the withdrawal result screen with its title set in initView. Both the toolbar's right
 * image and the return button just finish the activity.
 */
package com.alsarex.brand.garromex.wallet

import app.module.main.ui.databinding.ActivityWithdrawalSuccessBinding
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R

/**
 * 说明：提现成功界面
 */
class WithdrawalSuccessActivity : BaseActivity<ActivityWithdrawalSuccessBinding>() {

    override fun createBinding() = ActivityWithdrawalSuccessBinding.inflate(layoutInflater)

    override fun initData() {
        // The click listeners are set in initData instead of initView, but each one only calls
        // finish.
        viewBinding.titleBar.rightImage.setOnClickListener {
            finish()
        }
        viewBinding.tvReturnMine.setOnClickListener {
            finish()
        }
    }

    override fun initView() {
        // 设置title
        viewBinding.titleBar.toolBarTitle.text = this.getText(R.string.withdrawal_result)
    }
}
