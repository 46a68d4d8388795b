/*
 * Shows a bottom sheet of actions for one dynamic: collect or uncollect, report, block and cancel.
 * The constructor builds the view and routes the three action buttons to this dialog's onClick.
 * Collect sends a request whose reply CollectCallback handles using the same bean object. Report
 * is passed to ActionListener, and block opens a ShieldDialog. Every click that reaches onClick
 * ends by dismissing this dialog.
 */
package app.report

import android.content.Context
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.library.common.view.ShapeTextView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.DynamicListBean
import com.alsarex.cn.brand_union.R
import app.api.CommunityApi
import app.network.RequestParams
import app.rx.IoThreadPool
import app.utils.sdk.AppHelpers.applyTransformer
import app.utils.sdk.AppHelpers.putAndResolve
import io.reactivex.Observable
import java.util.concurrent.ExecutorService

class DynamicMoreDialog(context: Context, theme: Int, dynamicBean: DynamicListBean) :
    Dialog(context, theme), View.OnClickListener {

    /**
     * Receives action code 1 after a collect click and 2 after a report click; block clicks never
     * reach it.
     */
    var listener: ActionListener? = null
    /**
     * This may be null; then the button shows the collect label and a collect click sends no
     * request.
     */
    @JvmField var dynamicBean: DynamicListBean? = dynamicBean

    init {
        val rootView = View.inflate(this.context, R.layout.dialog_dynamic_more, null)
        val tvCollect: TextView? = rootView?.findViewById<ShapeTextView>(R.id.tv_collection)
        val tvReport: TextView? = rootView?.findViewById<ShapeTextView>(R.id.tv_report)
        val tvBlock: TextView? = rootView?.findViewById<ShapeTextView>(R.id.tv_block)
        val tvCancel: TextView? = rootView?.findViewById<ShapeTextView>(R.id.tv_cancel)
        if (this.dynamicBean?.iscollect == 1) {
            tvCollect?.text = "取消收藏"
        } else {
            tvCollect?.text = "收藏"
        }
        // Cancel has its own listener, so onClick never sees tv_cancel.
        tvCancel?.setOnClickListener(DismissClickListener(this))
        tvCollect?.setOnClickListener(this)
        tvReport?.setOnClickListener(this)
        tvBlock?.setOnClickListener(this)
        setContentView(rootView)
        //获取当前Dialog的窗体
        val dialogWindow = window
        //设置Dialog从窗体底部弹出
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(R.style.ActionDialogAnimation)
        // Zero decor padding together with the MATCH_PARENT width set below lets the sheet span
        // the full window width.
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        //获得窗体的属性
        val lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT   //设置宽度
        dialogWindow?.attributes = lp
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_collection -> {
                dynamicBean?.let { dynamicBean ->
                    val requestParams = RequestParams()
                    requestParams.params["dynamicid"] = dynamicBean.dynamic_id
                    // Requests the opposite of the current state: iscollect 1 sends 0, and any
                    // other value sends 1.
                    val status = if (dynamicBean.iscollect == 1) 0 else 1
                    // The receiver expression is evaluated before its argument, so whatever
                    // putAndResolve does with the params map happens before buildSignedParams
                    // reads it.
                    val observable: Observable<BaseResponse<Any>> =
                        (putAndResolve(requestParams.params, "status", status, CommunityApi::class.java) as CommunityApi)
                            .collectDynamic(requestParams.buildSignedParams())
                    val executor: ExecutorService = IoThreadPool.executor
                    applyTransformer(observable)
                        .subscribe(CollectCallback(this, dynamicBean))
                }
                // This runs even when dynamicBean is null, and before any reply arrives.
                listener?.onAction(1)
            }
            R.id.tv_report -> {
                listener?.onAction(2)
            }
            R.id.tv_block -> {
                val shieldDialog = ShieldDialog(context)
                shieldDialog.clickListener =
                    DynamicDeleteClickListener(
                        this@DynamicMoreDialog
                    )
                shieldDialog.show()
            }
        }
        // Runs for every id, including block, whose ShieldDialog is a separate dialog shown just
        // before.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    interface ActionListener {
        fun onAction(action: Int)
    }
}
