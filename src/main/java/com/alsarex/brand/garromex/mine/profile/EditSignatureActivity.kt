/*
 * Edits the user's signature, which arrives as an intent extra, and shows next to the field how
 * many characters are left. The title-bar save text hands off to SignatureSaveClickListener and
 * the exit image hands off to SignatureExitClickListener. Back press reuses the exit handler, so
 * pressing back shows the same confirmation dialog as the exit image.
 */
package com.alsarex.brand.garromex.mine.profile

import android.view.View
import app.databinding.ActivityEditSignatureBinding
import app.mine.profile.EditSignatureFocusListener
import app.mine.profile.SignatureLengthWatcher
import com.library.common.base.BaseActivity
import com.alsarex.cn.brand_union.R

//编辑个性签名界面
class EditSignatureActivity : BaseActivity<ActivityEditSignatureBinding>() {

    companion object {
        const val defaultCode = 0
    }

    override fun createBinding(): ActivityEditSignatureBinding =
        ActivityEditSignatureBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        viewBinding.titleBar.rightImage.performClick()
    }

    override fun initView() {
        viewBinding.titleBar.toolBarTitle.text = getText(R.string.edit_signature_title)

        viewBinding.titleBar.toolBarRightText.text = getText(R.string.save)
        viewBinding.titleBar.toolBarRightText.visibility = View.VISIBLE

        val signature = intent.getStringExtra("key_user_signature") ?: ""
        viewBinding.etSignature.setText(signature)

        // Shows how many of 50 characters are left: a 12-character signature shows 38.
        // SignatureLengthWatcher is added below for later edits.
        viewBinding.tvTextLength.text = (50 - signature.length).toString()
        viewBinding.titleBar.rightImage.setOnClickListener(SignatureExitClickListener(this))
        viewBinding.titleBar.toolBarRightText.setOnClickListener(SignatureSaveClickListener(this))

        //添加EditText监听
        viewBinding.etSignature.apply {
            onFocusChangeListener = EditSignatureFocusListener(this@EditSignatureActivity)
        }
        viewBinding.etSignature.addTextChangedListener(SignatureLengthWatcher(this))
    }

    override fun initData() {
    }
}
