/*
 * Settings row that inflates view_setting_common_entry into itself and fills its title, subtitle
 * and status texts from XML attributes. Afterwards callers can replace the status text and its
 * colour. A view created from code without attributes keeps the layout's own texts.
 */
package com.alsarex.brand.garromex.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewSettingCommonEntryBinding
import com.alsarex.brand.garromex.R.styleable
import com.alsarex.cn.brand_union.R

class SettingCommonEntryView: ConstraintLayout {

    private lateinit var mBinding: ViewSettingCommonEntryBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attr: AttributeSet?) {
        // With attachToRoot set to true, the layout's children become this view's children, and
        // that is why bind(this) can find them on the next line.
        LayoutInflater.from(context).inflate(R.layout.view_setting_common_entry, this, true)
        mBinding = ViewSettingCommonEntryBinding.bind(this)
        attr?.run {
            val ta = context.obtainStyledAttributes(attr, styleable.SettingCommonEntryView)
            // Values are read by styleable index: 3 is the title, 2 the subtitle, 0 the status
            // text, and 1 a boolean that defaults to true. A string that is not set comes back as
            // null and shows as empty text.
            val title = ta.getString(3)
            val name = ta.getString(2)
            val status = ta.getString(0)
            val isShowDivider = ta.getBoolean(1, true)
            mBinding.tvEntryName.text = title
            mBinding.tvEntrySubtitle.text = name
            mBinding.tvEntryStatus.text = status
            mBinding.vEntryIcon.visibility = if (isShowDivider) {
                VISIBLE
            } else {
                GONE
            }
            // Recycling returns the TypedArray to its pool, so it must come after the last read.
            ta.recycle()
        }
        setBackgroundResource(R.color.white)
    }

    fun setDescText(text: String) {
        mBinding.tvEntryStatus.text = text
    }

    fun setDescTextColor(color: Int) {
        mBinding.tvEntryStatus.setTextColor(color)
    }
}
