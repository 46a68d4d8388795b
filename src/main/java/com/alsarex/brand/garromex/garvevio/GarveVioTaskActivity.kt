/*
 * Shows a goods task page for the welfare entry named by the "userWelfareId" intent extra. Each
 * time the page resumes, loadTaskDetail fetches the detail and fills the product views, the
 * marquee of users and the task list. It also picks the bottom button label and sends a Sensors
 * Data page-view event. goodsInfo, stored by that load, later drives onClick: it either applies
 * for the welfare, opens a web link or shows a toast, and then logs a click event. A SealedRecord
 * posted on the event bus calls submitTask, which reloads the detail when the server reports
 * success.
 */
package com.alsarex.brand.garromex.garvevio

import com.alsarex.brand.garromex.entity.TaskBean
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityGarveVioTaskBinding
import app.garvevio.TaskGoodsCallback
import app.garvevio.TaskItemClickListener
import app.garvevio.adapter.GarveVioTaskListAdapter
import app.model.SealedRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeTaskDetail
import com.alsarex.brand.garromex.entity.FreeTaskGoodsInfo
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.cn.brand_union.R
import ui.ActivityManager
import app.rx.IoToMainTransformer
import util.ToastUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * @desc :免费拿商品任务页
 */
class GarveVioTaskActivity : BaseActivity<ActivityGarveVioTaskBinding>(),View.OnClickListener {

    /**
     * A new adapter is built on each detail load whose task list is non-empty, and it replaces the
     * previous one.
     */
    var taskAdapter: GarveVioTaskListAdapter? = null
    @JvmField var userWelfareId:String? = ""
    var taskId:String? =""
    /**
     * Stays null until the first detail load brings data. While it is null, every null-safe
     * comparison in onClick is false, so a click only shows the unfinished-task toast and logs the
     * event.
     */
    @JvmField var goodsInfo: FreeTaskGoodsInfo?=null
    var shareInfo:ShareInfo?=null
    /**
     * Sent as receive_type by receiveReward; it starts at 1 and nothing shown here changes it.
     */
    @JvmField var receiveType:Int?=1

    override fun createBinding(): ActivityGarveVioTaskBinding {
        return ActivityGarveVioTaskBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in initData refetches the detail each time the page comes back
        // to the foreground, not only when it is first created.
        loadTaskDetail()
    }

    /**
     * Any SealedRecord posted on the bus runs submitTask on the main thread; the event's contents
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskEvent(event: SealedRecord) {
        submitTask()
    }

    override fun initView() {
        eventBusEnabled = true
        userWelfareId = intent.getStringExtra("userWelfareId")
        toolBarTitle.text = "商品任务"
        // Kept invisible until a load returns non-null data, so empty placeholder views are never
        // shown; if every load fails it stays hidden.
        viewBinding.nestedScrollview.visibility = View.INVISIBLE
        viewBinding.tvToGet.setOnClickListener(this)

    }

    /**
     * Posts user_welfare_id and taskid. On success it reloads the detail so the task list and
     * button state reflect the server; otherwise it toasts the server message.
     */
    fun submitTask() {
        val params = RequestParams()
        params.paramMap.put("user_welfare_id", userWelfareId)
        params.paramMap.put("taskid", taskId)
        val api: WelfareApi = ApiClient.getInstance().createService(WelfareApi::class.java)
        val call = api.clickTask(params.buildSignedParams())
        call.compose(IoToMainTransformer()).subscribe(object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null && response.isSuccess) {
                    loadTaskDetail()
                } else {
                    ToastUtils.getInstance(applicationContext).show("" + response?.msg)
                }
            }

            override fun onFailure(throwable: Throwable?) {
            }
        })
    }

    fun loadTaskDetail() {
        val params = RequestParams()
        params.paramMap.put("user_welfare_id", userWelfareId)
        val api: WelfareApi = ApiClient.getInstance().createService(WelfareApi::class.java)
        val call = api.getTaskDetail(params.buildSignedParams())
        // The detail request is the only data source for goodsInfo and shareInfo. A response with
        // null data changes nothing on screen.
        call.compose(IoToMainTransformer()).compose(this.bindLifecycle()).subscribe(object : ResponseObserver<FreeTaskDetail>() {
            override fun onSuccess(response: BaseResponse<FreeTaskDetail>?) {
                val detail: FreeTaskDetail? = response?.data
                if (detail != null) {
                    viewBinding.nestedScrollview.visibility = View.VISIBLE
                    goodsInfo = detail.info
                    shareInfo = detail.share_info
                    Glide.with(this@GarveVioTaskActivity).load(goodsInfo?.pics).into(viewBinding.ivProduct)
                    viewBinding.tvTitle.text = goodsInfo?.title
                    // Kotlin string concatenation turns a null price into the text "null". For
                    // example, now_price "9.9" shows as "9.9元" and price "19" as "¥19".
                    viewBinding.tvPrice.text =  goodsInfo?.now_price + "元"
                    viewBinding.tvOriginPrice.text = "¥" + goodsInfo?.price
                    // Assigning the flags replaces all existing paint flags, so anti-aliasing is
                    // added back next to strike-through.
                    viewBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    viewBinding.tvReceiveNumber.text = goodsInfo?.total_user + "人已领取"

                    // Type "6" and every other type send the same ListAppViewScreen event and
                    // differ only in the $url prefix. activity_type depends only on whether
                    // sure_get is "1".
                    if (goodsInfo?.type == "6") {
                        val map = JSONObject()
                        map.put("\$url","0.1元购/商品任务页/")
                        val activityManager = ActivityManager.getInstance()
                        // name of the activity just below this one on the stack
                        var activityClassName = ""
                        // Size must exceed 1 before reading index size - 2. With a stack of [Main,
                        // List, Task], size 3 gives index 1, so "List" is reported as the
                        // upper-level page.
                        if (activityManager.activityStack != null && activityManager.activityStack.size > 1) {
                            activityClassName = activityManager.activityStack.get(activityManager.activityStack.size - 2).javaClass.simpleName
                        }
                        map.put("upperLevel_url",activityClassName)
                        map.put("activity_type",if (goodsInfo?.sure_get == "1") "必中模式" else "抽奖模式")
                        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", map)
                        viewBinding.tvToGet.text = "马上购买"
                    }else{
                        val map = JSONObject()
                        map.put("\$url","白拿/商品任务页/")
                        val activityManager = ActivityManager.getInstance()
                        // name of the activity just below this one on the stack
                        var activityClassName = ""
                        if (activityManager.activityStack != null && activityManager.activityStack.size > 1) {
                            activityClassName = activityManager.activityStack.get(activityManager.activityStack.size - 2).javaClass.simpleName
                        }
                        map.put("upperLevel_url",activityClassName)
                        map.put("activity_type",if (goodsInfo?.sure_get == "1") "必中模式" else "抽奖模式")
                        SensorsDataAPI.sharedInstance().track("ListAppViewScreen", map)
                        // For non-type-"6" goods the button label depends on sure_get: "1" shows
                        // the instant-claim label, and any other value shows the sign-up label.
                        if (goodsInfo?.sure_get == "1"){
                            viewBinding.tvToGet.text = "立即领取"
                        }  else{
                            viewBinding.tvToGet.text = "提交报名"
                        }

                    }

                    val userList = detail.user_list
                    // A null or empty user list hides the marquee entirely instead of leaving an
                    // empty strip.
                    if (userList != null && userList.size > 0) {
                        viewBinding.marqueeView.visibility = View.VISIBLE
                        viewBinding.marqueeView.showItems(userList)
                    } else {
                        viewBinding.marqueeView.visibility = View.GONE
                    }
                    val taskList = detail.task_list
                    // A fresh adapter per load means repeated resumes do not add the same tasks
                    // again to an existing adapter.
                    if (taskList != null && taskList.size > 0) {
                        viewBinding.taskLayout.visibility = View.VISIBLE
                        val layoutManager = LinearLayoutManager(this@GarveVioTaskActivity)
                        viewBinding.recyclerView.layoutManager = layoutManager
                        taskAdapter = GarveVioTaskListAdapter(this@GarveVioTaskActivity)
                        viewBinding.recyclerView.adapter = taskAdapter
                        taskAdapter?.addAll(taskList)
                        taskAdapter?.listener = TaskItemClickListener<TaskBean>(this@GarveVioTaskActivity)
                    } else {
                        viewBinding.taskLayout.visibility = View.GONE
                    }
                    // Hidden after every successful load, whatever the detail contains.
                    viewBinding.taskDescLayout.visibility = View.GONE
                }
            }

            // Failures are ignored: no toast, and the views keep whatever the last successful load
            // set.
            override fun onFailure(throwable: Throwable?) {

            }
        })

    }
    /**
     * Posts receive_type and user_welfare_id. On success it opens the result page with the same id
     * and finishes, so going back skips this page.
     */
    fun receiveReward() {
        val params = RequestParams()
        params.paramMap.put("receive_type", receiveType)
        params.paramMap.put("user_welfare_id",userWelfareId)
        val api: WelfareApi = ApiClient.getInstance().createService(WelfareApi::class.java)
        val call = api.receiveWelfare(params.buildSignedParams())
        call.compose(IoToMainTransformer()).compose(this.bindLifecycle()).subscribe(object : ResponseObserver<Any>() {
            override fun onSuccess(response: BaseResponse<Any>?) {
                if (response != null && response.isSuccess) {
                    GarveVioReceiveResultActivity.start(this@GarveVioTaskActivity,userWelfareId)
                    finish()
                } else {
                    ToastUtils.getInstance(applicationContext).show("" + response?.msg)
                }
            }

            override fun onFailure(throwable: Throwable?) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_to_get -> {
                // Branches by server flags. If is_complete is "1" and user_status is "0", it
                // applies through TaskGoodsCallback. If is_complete is "1" with another status and
                // type "6", it opens point_one_jumplink. If is_complete is "1" with another status
                // and another type, it does nothing. Any other is_complete shows the toast.
                if (goodsInfo?.is_complete == "1") {
                    if (goodsInfo?.user_status== "0") {
                        val params = RequestParams()
                        params.paramMap.put("user_welfare_id", userWelfareId)
                        val api: WelfareApi = ApiClient.getInstance().createService(WelfareApi::class.java)
                        api.applyWelfare(params.buildSignedParams()).compose(IoToMainTransformer()).compose(this.bindLifecycle()).subscribe(TaskGoodsCallback(this@GarveVioTaskActivity))
                    }else{
                        if (goodsInfo?.type=="6"){
                            CommonWebViewActivity.start(this@GarveVioTaskActivity,goodsInfo?.point_one_jumplink)
                        }
                    }
                }else{
                    ToastUtils.getInstance(applicationContext).show("您还有未完成的任务哦~")
                }
                // The click event is logged whichever branch ran, including the toast branch. The
                // button name is read at click time, so it is the label loadTaskDetail set last.
                val btn: AppCompatTextView = viewBinding.tvToGet as AppCompatTextView
                val btnText = btn.getText().toString()
                val map = JSONObject()
                val type = if(goodsInfo?.type=="6") "0.1元购" else "白拿"
                val url = "$type/商品任务页/"
                map.put("business", type)
                map.put("\$url", url)
                map.put("model_name", "底部")
                map.put("sub_model_name", "底部")
                map.put("button_name", btnText)
                map.put("welfare_title", goodsInfo?.title)
                map.put("welfare_id", goodsInfo?.user_welfare_id)
                map.put("activity_type",if (goodsInfo?.sure_get == "1") "必中模式" else "抽奖模式")
                // Null and empty links are both sent as "" so the event never carries a null
                // jump_link.
                map.put("jump_link", if (goodsInfo?.point_one_jumplink.isNullOrEmpty()) "" else goodsInfo?.point_one_jumplink)
                val activityManager = ActivityManager.getInstance()
                // name of the activity just below this one on the stack
                var activityClassName = ""
                if (activityManager.activityStack != null && activityManager.activityStack.size > 1) {
                    activityClassName = activityManager.activityStack.get(activityManager.activityStack.size - 2).javaClass.simpleName
                }
                map.put("upperLevel_url", activityClassName)
                // Uses the same stack lookup as the page-view events, so click and view events
                // report the same upper-level page.
                SensorsDataAPI.sharedInstance().track("ListModelClick", map)
            }
        }
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }


}
