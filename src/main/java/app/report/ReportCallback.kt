/*
 * Handles the reply to a report sent from the report dialog. On success it closes the dialog and
 * posts a NamedLabel carrying the dialog's dynamicId on the default EventBus for subscribers. It
 * then shows a confirmation toast. An unsuccessful reply or a failure only shows a failure toast
 * and leaves the dialog open.
 */
package app.report

import android.widget.Toast
import app.model.NamedLabel
import app.network.ResponseObserver
import com.alsarex.brand.garromex.entity.BaseResponse
import org.greenrobot.eventbus.EventBus

/**
 * 举报回调
 */
class ReportCallback(
    /**
     * 举报弹窗
     */
    val dialog: ReportDialog,
) : ResponseObserver<Any?>() {
    override fun onSuccess(response: BaseResponse<Any?>?) {
        if (response != null && response.isSuccess) {
            dialog.dismiss()
            val namedLabel = NamedLabel()
            namedLabel.label = dialog.dynamicId
            EventBus.getDefault().post(namedLabel)
            Toast.makeText(
                dialog.context.applicationContext,
                "举报成功，客服正在审核",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(
                dialog.context.applicationContext,
                "举报失败",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFailure(e: Throwable?) {
        Toast.makeText(dialog.context.applicationContext, "举报失败", Toast.LENGTH_SHORT).show()
    }
}
