/*
 * Routes taps on the buttons inside a follow-list row. The follow button sends a follow request at
 * once. Any other child view first asks for confirmation in a dialog and sends the unfollow
 * request only after the user confirms. Both requests pass the row position so the reply callback
 * can update that row.
 */
package app.mine

import android.view.View
import dialog.CancelAttentionDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alsarex.brand.garromex.mine.MineAttentionActivity
import com.alsarex.cn.brand_union.R

/**
 * 条目内的按钮点击监听
 */
class AttentionItemClickListener(
    /**
     * 宿主
     */
    val activity: MineAttentionActivity,
) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int,
    ) {
        if (view.id == R.id.tv_attention) {
            MineAttentionActivity.updateAttention(
                activity,
                "1",
                activity.attentionList[position].touserid,
                position,
            )
        } else {
            //弹出是否确定取消关注弹窗
            val dialog = CancelAttentionDialog(activity, R.style.MoodDayDialogTheme)
            dialog.listener = object : CancelAttentionDialog.ConfirmListener {
                override fun onConfirm() {
                    // The position and touserid are read when the user confirms, not when the
                    // dialog opens.
                    MineAttentionActivity.updateAttention(
                        activity,
                        "0",
                        activity.attentionList[position].touserid,
                        position,
                    )
                }
            }
            dialog.show()
        }
    }
}
