/*
 * Builds the invite-code screen by titling the bar and attaching listeners, each given this
 * activity. A focus listener and a text watcher follow the code field, and one click listener
 * class serves three views.
 */
package com.alsarex.brand.garromex.mine

import app.ui.core.view.binding.ActivityInviteCodeBinding
import app.mine.ClearButtonWatcher
import app.mine.InviteCodeFocusListener
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R
import unnamed.InviteCodeClickListener

class InviteCodeActivity : BaseActivity<ActivityInviteCodeBinding>() {

    override fun createBinding() = ActivityInviteCodeBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.setText(getText(R.string.invite_code_title))
        // 点击事件按序号区分控件
        viewBinding.titleBar.rightImage.setOnClickListener(InviteCodeClickListener(0, this))
        // Both field listeners receive the activity, so they can reach its views.
        viewBinding.etCode.onFocusChangeListener = InviteCodeFocusListener(this)
        viewBinding.etCode.addTextChangedListener(ClearButtonWatcher(this))
        viewBinding.tvBtnConfirm.setOnClickListener(InviteCodeClickListener(1, this))
        viewBinding.tvCodeHide.setOnClickListener(InviteCodeClickListener(2, this))
    }

    /**
     * Nothing is loaded here; all behaviour comes from the listeners attached in initView.
     */
    override fun initData() {

    }
}
