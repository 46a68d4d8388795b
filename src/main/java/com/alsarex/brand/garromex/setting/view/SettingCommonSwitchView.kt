/*
 * Settings switch row that reads its title and two optional icon resources from XML. Tapping the
 * icon flips status, and the status setter repaints the icon with the matching resource. On each
 * tap the Callback runs before the new state is stored. Code that sets status directly, as
 * SettingActivity does, changes only the icon and never calls the callback.
 */
package com.alsarex.brand.garromex.setting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewSettingCommonSwitchBinding
import com.alsarex.brand.garromex.R.styleable
import com.alsarex.cn.brand_union.R

class SettingCommonSwitchView : ConstraintLayout {

    private lateinit var mBinding: ViewSettingCommonSwitchBinding
    /**
     * These defaults apply when the view has no attributes or an icon attribute is missing.
     */
    private var selectIconRes: Int = R.drawable.icon_switch_select_blue
    private var unselectIconRes: Int = R.drawable.icon_switch_unselect
    /**
     * Public both as a Java field and through setCallBack; while it is null, taps still flip the
     * switch.
     */
    @JvmField var callBack: Callback? = null
    /**
     * The initial true goes straight into the backing field without running this setter, and
     * initView draws the select icon only when attributes are present.
     */
    var status: Boolean = true
        set(isSelect) {
            field = isSelect
            if (isSelect) mBinding.vSwitchIcon.setBackgroundResource(selectIconRes)
            else mBinding.vSwitchIcon.setBackgroundResource(unselectIconRes)
        }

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
        LayoutInflater.from(context).inflate(R.layout.view_setting_common_switch, this, true)
        mBinding = ViewSettingCommonSwitchBinding.bind(this)
        attr?.run {
            val ta = context.obtainStyledAttributes(attr, styleable.SettingCommonSwitchView)
            val title = ta.getString(2)
            selectIconRes = ta.getResourceId(
                0, R.drawable.icon_switch_select_blue
            )
            unselectIconRes = ta.getResourceId(
                1, R.drawable.icon_switch_unselect
            )
            mBinding.tvSwitchName.text = title
            mBinding.vSwitchIcon.setBackgroundResource(selectIconRes)
            ta.recycle()
        }
        setBackgroundResource(R.color.white)
        mBinding.vSwitchIcon.setOnClickListener {
            // The local copy makes sure the callback that gets called is the same one that was
            // read.
            val callBackTemp = callBack
            // Example: with status true, a tap calls onUnselected and sets status to false, which
            // paints unselectIconRes.
            status = if (status) {
                callBackTemp?.onUnselected()
                false
            } else {
                callBackTemp?.onSelected()
                true
            }
        }
    }

    fun setCallBack(callback: Callback) {
        callBack = callback
    }

    interface Callback {
        fun onSelected()
        fun onUnselected()
    }
}
