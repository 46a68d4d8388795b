/*
 * Shows one day's moods in a five-column grid inside a full-width dialog anchored at the bottom of
 * the screen. The constructor sets the date title from moodData and requests that day's moods
 * using year, month and day parameters. MoodDayCallback handles the reply and fills the adapter
 * field. While shown, the dialog listens on EventBus for NamedValue events and removes the mood
 * whose id equals the event's name; show registers it and onStop unregisters it.
 */
package app.mood.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.MoodApi
import app.find.moodtopic.MoodDayAdapter
import app.model.NamedValue
import app.network.RequestParams
import app.rx.IoThreadPool
import app.utils.sdk.AppHelpers.applyTransformer
import app.utils.sdk.AppHelpers.putAndResolve
import com.library.common.rx.RxLifecycleActivity
import com.alsarex.brand.garromex.entity.MoodAdapterBean
import com.alsarex.cn.brand_union.R
import java.util.concurrent.ExecutorService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 当日心情弹窗
 */
class MoodDayDialog(context: Context, themeResId: Int, moodData: MoodAdapterBean?) :
        Dialog(context, themeResId) {

    /**
     * Kept so the constructor can test whether the host is an RxLifecycleActivity before binding
     * the request to its lifecycle.
     */
    var hostContext: Context? = context

    private var moodData: MoodAdapterBean? = moodData

    var adapter: MoodDayAdapter? = null

    init {
        val root = View.inflate(this.context, R.layout.dialog_mood_day, null)
        // 设置日期
        val tvTitle = root?.findViewById<TextView>(R.id.tv_title_date)
        // If moodData is null, Kotlin string templates print each part as "null".
        tvTitle?.setText("${moodData?.year}年${moodData?.month}月${moodData?.day}日")

        // 初始化关闭按钮
        val ivDismiss = root?.findViewById<ImageView>(R.id.iv_dismiss)
        ivDismiss?.setOnClickListener(DismissClickListener(this))

        // 初始化recyclerview
        val rvMood = root?.findViewById<RecyclerView>(R.id.rv_mood)
        // Five columns, so the 15-entry cap in MoodDayCallback gives at most three rows.
        rvMood?.layoutManager = GridLayoutManager(this.context, 5, RecyclerView.VERTICAL, false)

        // 获取当日心情数据
        val builderWrapper = RequestParams()
        builderWrapper.params.put("year", moodData?.year)
        builderWrapper.params.put("month", moodData?.month)

        // putAndResolve gets the params map, the "day" key with its value and the MoodApi class.
        // Its result is cast to MoodApi, and its getMoodDay makes the request.
        val observer = (putAndResolve(
                builderWrapper.params, "day",
                moodData?.day, MoodApi::class.java) as MoodApi)

        val executor: ExecutorService = IoThreadPool.executor
        // When the host is not an RxLifecycleActivity, compose is skipped and the request is
        // not tied to any lifecycle.
        applyTransformer(observer.getMoodDay(builderWrapper.buildSignedParams()))
                .let { source ->
                    (hostContext as? RxLifecycleActivity)?.let { source.compose(it.bindLifecycle()) } ?: source
                }
                .subscribe(MoodDayCallback(this, rvMood))

        setContentView(root)

        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.ActionDialogAnimation)
        window?.decorView?.setPadding(0, 0, 0, 0)

        // The attributes are read, changed and written back so that the width change takes effect.
        // With zero decor padding, the dialog spans the whole width.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteEvent(event: NamedValue) {
        // The result is null when no adapter is set yet and -1 when no mood id matches the event
        // name. In both cases the list is left unchanged.
        val position = adapter?.moods?.indexOfFirst { it.id == event.name }
        position?.takeIf { it != -1 }?.let { index ->
            adapter?.apply {
                // The item is removed from moods before notifyItemRemoved so the item count agrees
                // with the notification.
                moods.removeAt(index)
                notifyItemRemoved(index)
            }
        }
    }

    companion object {
        /**
         * Start index of the subList that MoodDayCallback uses to cap the list.
         */
        const val INITIAL_POSITION = 0
    }

    public override fun onStop() {
        super.onStop()
        // Matches the registration in show so the dialog stops getting delete events once it is no
        // longer visible.
        EventBus.getDefault().unregister(this)
    }

    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
    }
}
