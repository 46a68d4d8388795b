/*
 * Settings row with a name and a selection marker. XML attributes are accepted but never read, so
 * callers set the name with setName and show or hide the marker with setSelect.
 */
package com.alsarex.brand.garromex.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewSettingCommonSelectViewBinding
import com.alsarex.cn.brand_union.R

class SettingCommonSelectView: ConstraintLayout {
    private lateinit var mBinding: ViewSettingCommonSelectViewBinding

    constructor(context: Context): super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_setting_common_select_view, this, true)
        mBinding = ViewSettingCommonSelectViewBinding.bind(this)
        setBackgroundResource(R.color.white)
    }

    fun setName(text: String) {
        mBinding.tvSelectName.text = text
    }

    /**
     * GONE rather than INVISIBLE, so an unselected marker takes up no layout space.
     */
    fun setSelect(isSelect: Boolean) {
        mBinding.vSelectIcon.visibility = if (isSelect) {
            VISIBLE
        } else {
            GONE
        }
    }
}
