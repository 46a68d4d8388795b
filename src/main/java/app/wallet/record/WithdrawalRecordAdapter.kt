/*
 * Binds withdrawal records to two row layouts, a month header and a record entry.
 * MultiItemEntity.itemType sets the view type, which viewTypeLayouts maps to a layout, while
 * convert chooses its bindings from kind.
 */
package app.wallet.record

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import app.model.withdraw.WithdrawRecordHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.alsarex.cn.brand_union.R

/**
 * The layout id 0 passed to the base is not used to create rows, because onCreateDefViewHolder
 * picks the layout per view type.
 */
class WithdrawalRecordAdapter(data: List<WithdrawRecordHolder>) :
    BaseQuickAdapter<WithdrawRecordHolder, BaseViewHolder>(
        0, data
    ) {
    var viewTypeLayouts: SparseIntArray? = null
    protected override fun convert(helper: BaseViewHolder, bean: WithdrawRecordHolder?) {
        if (bean == null) return
        val holder: WithdrawRecordHolder = bean
        when (holder.kind) {
            1 -> helper.setText(R.id.tv_month, holder.label)
            2 -> {
                helper.setText(R.id.tv_account, holder.bean?.account)
                helper.setText(R.id.tv_time, holder.bean?.date)
                // Only status "1" shows the first text; any other value, or a missing bean, shows
                // the second.
                helper.setText(
                    R.id.tv_status,
                    if (holder.bean?.status == "1") "成功" else "失败"
                )
                helper.setText(R.id.tv_money, holder.bean?.price)
                // The gap view is hidden on the record marked as the end of the data and shown on
                // every other record.
                if (holder.bean?.isEndOfData == true) {
                    helper.setGone(R.id.v_gap, true)
                } else {
                    helper.setGone(R.id.v_gap, false)
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = mData[position]
        // Items that are not a MultiItemEntity get -255, which has no entry in viewTypeLayouts.
        return if (item is MultiItemEntity) {
            item.itemType
        } else -255
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // A view type with no registered layout falls back to -404 as the layout id.
        val layoutId: Int = viewTypeLayouts!!.get(viewType, -404)
        val view: View = mLayoutInflater.inflate(layoutId, parent, false)
        return createBaseViewHolder(view)
    }

    init {
        if (viewTypeLayouts == null) viewTypeLayouts = SparseIntArray()
        viewTypeLayouts!!.put(
            1,
            R.layout.item_withdrawal_record_month
        )
        if (viewTypeLayouts == null) viewTypeLayouts = SparseIntArray()
        viewTypeLayouts!!.put(
            2,
            R.layout.item_withdrawal_record_bean
        )
    }
}
