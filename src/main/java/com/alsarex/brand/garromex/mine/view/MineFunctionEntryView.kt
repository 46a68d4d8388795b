/*
 * A ConstraintLayout that inflates a function-entry layout into itself, binds it, and fills the
 * title, description and icon from XML attributes when built from layout. The three setters change
 * the same views afterwards through the stored binding.
 */
package com.alsarex.brand.garromex.mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewMineFunctionEntryBinding
import com.alsarex.brand.garromex.R.styleable
import com.alsarex.cn.brand_union.R

class MineFunctionEntryView : ConstraintLayout {

    /**
     * Assigned in initView, which all three constructors call, so the setters can use it once
     * construction ends. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ViewMineFunctionEntryBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        LayoutInflater.from(context)
            .inflate(R.layout.view_mine_function_entry, this)
        // Binding runs after inflate so the child views it looks up already exist under this view.
        mBinding = ViewMineFunctionEntryBinding.bind(this)
        // attrs is null only from the one-argument constructor, when the view is created in code.
        // The text and icon then stay as the layout defines them.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, styleable.MineFunctionEntryView)
            // attribute indexes: 2 = title, 1 = subtitle, 0 = icon
            val title = typedArray.getString(2)
            val subTitle =
                typedArray.getString(1)
            val icon = typedArray.getDrawable(0)
            mBinding.tvFunctionTitle.text = title
            mBinding.tvFunctionDesc.text = subTitle
            // getDrawable returns null when the attribute is absent, which clears the background.
            // The icon is set as a background, so it stretches to the view's size.
            mBinding.vFunctionIcon.background = icon
            // Recycled only after all three values are read; the TypedArray must not be used after
            // this call.
            typedArray.recycle()
        }
    }

    public fun setSubtitle(subtitle: String) {
        mBinding.tvFunctionDesc.text = subtitle
    }

    public fun setTitle(title: String) {
        mBinding.tvFunctionTitle.text = title
    }

    public fun setIcon(resId : Int) {
        mBinding.vFunctionIcon.setBackgroundResource(resId)
    }
}
