/*
 * Shows the detail page of one welfare item and drives the user's path through it: signing up,
 * receiving the reward, choosing a receive way, and sharing. Each onResume fetches the item's
 * detail with welfareId and, when present, userWelfareId, and hands the result to
 * GarveVioDetailCallback. The button handlers read goodsInfo (its type, user_status, receive_type
 * and auth fields) to pick the next network call or screen. joinWelfare replaces userWelfareId
 * with the id the server returns, and then routes into the same receive flow that a status "3"
 * click uses. receiveType is shared state: the click handler or the receive-way dialog sets it
 * just before receiveLevelWelfare or receiveNormal sends it.
 */
package com.alsarex.brand.garromex.garvevio

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.utils.ActivityUtils
import com.library.common.base.BaseActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeGoodsInfo
import com.alsarex.brand.garromex.entity.JoinData
import com.alsarex.brand.garromex.entity.ShareInfo
import com.alsarex.brand.garromex.find.shuadapai.SdpGoodsDetailActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import com.alsarex.brand.garromex.mine.authentic.AuthenticReviewActivity
import com.alsarex.brand.garromex.share.poster.PosterShareActivity
import com.alsarex.cn.brand_union.R
import app.dialog.receive.AuthNoticeDialog
import app.dialog.receive.ReceiveWayDialog
import app.garvevio.AuthenticClickListener
import app.garvevio.GarveVioDetailCallback
import ui.ActivityManager
import app.model.EmptyRecord
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import app.rx.IoToMainTransformer
import com.gyf.immersionbar.ImmersionBar
import app.ui.binding.ActivityGarveVioDetailBinding
import util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Clicks on the detail button, the operate button and the toolbar share icon all go to onClick,
 * because initView registers this activity as their listener.
 */
class GarveVioDetailActivity: BaseActivity<ActivityGarveVioDetailBinding>(),View.OnClickListener {
    var isGarveVio: Boolean = false
    var goodsInfo: FreeGoodsInfo?=null
    /**
     * Starts as the intent extra and is overwritten by a successful joinWelfare, so later receive
     * calls and address or result screens get the joined id.
     */
    var userWelfareId:String? = ""
    var welfareId:String? = ""
    var shareInfo: ShareInfo?=null
    /**
     * Sent as receive_type by both receive requests; set to 1 for direct receipt, or to the
     * position picked in the receive-way dialog.
     */
    var receiveType:Int? = 1
    /**
     * Created on first need in checkAuthAndJoin and then reused, so repeated clicks show the same
     * dialog instance.
     */
    var authNoticeDialog: AuthNoticeDialog?=null
    /** Set once the page-view event has been sent for this screen. */
    var hasTracked = false
    companion object {
        @JvmStatic
        fun start(context: Context, welfareId: String, userWelfareId: String?) {
            val intent = Intent(context, GarveVioDetailActivity::class.java)
            intent.putExtra("welfare_id", welfareId)
            intent.putExtra("user_welfare_id", userWelfareId)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityGarveVioDetailBinding {
        return ActivityGarveVioDetailBinding.inflate(layoutInflater)
    }

    /**
     * The scroll view and bottom bar start hidden, and the toolbar starts transparent over the
     * header image.
     */
    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().init()
        viewBinding.nestedScrollview.visibility = View.GONE
        viewBinding.bottomLayout.visibility = View.GONE
        welfareId = intent.getStringExtra("welfare_id")
        userWelfareId = intent.getStringExtra("user_welfare_id")
        toolbar.setBackgroundColor(resources.getColor(R.color.translate))
        toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
        toolBarRightImage.visibility = View.VISIBLE
        toolBarRightImage.setImageResource(R.drawable.icon_share_with_bg)
        // The toolbar turns white on a downward scroll that reaches 300 and turns transparent
        // again only at exactly 0, so scrolling back up from 500 to 100 keeps it white.
        viewBinding.nestedScrollview.setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (scrollY > oldScrollY && scrollY >= 300){
                    toolbar.setBackgroundColor(resources.getColor(R.color.white))
                    toolbarBackImage.setImageResource(R.drawable.icon_back_black)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_black)
                }
                if (scrollY ==0){
                    toolbar.setBackgroundColor(resources.getColor(R.color.translate))
                    toolbarBackImage.setImageResource(R.drawable.icon_back_with_bg)
                    toolBarRightImage.setImageResource(R.drawable.icon_share_with_bg)
                }
            }

        })
        viewBinding.tvLookDetail.setOnClickListener(this)
        viewBinding.btnOperate.setOnClickListener(this)
        toolBarRightImage.setOnClickListener(this)
    }

    /**
     * Position 1 receives at once, through the level endpoint for type "5" or the normal one for
     * other types, except type "1", which does nothing. Any other position opens the address
     * screen with the current userWelfareId.
     */
    fun showReceiveWayDialog(){
        val dialog = ReceiveWayDialog(this,goodsInfo?.sure_get)
        dialog.listener = object :ReceiveWayDialog.OnSelectListener{
            override fun onSelect(position: Int?) {
                receiveType = position
                if (position == 1){
                    when(goodsInfo?.type){
                        "5" -> receiveLevelWelfare()
                        "1" ->return
                        else -> receiveNormal()
                    }
                }else{
                    GarveVioAddressActivity.start(this@GarveVioDetailActivity,userWelfareId)
                }
            }
        }
        dialog.show()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Each branch sends a DetailModelClick event before it navigates. The auto-track call at
        // the end runs for every click except the early return in the detail branch.
        when(v?.id){
            R.id.btn_operate ->{
                // A click before the detail has loaded is ignored here, and only the auto-track at
                // the end runs.
                if (goodsInfo != null) {
                    val modelName = viewBinding.btnOperate.text.toString()
                    val jsonObject = JSONObject()
                    // Maps goodsInfo.type to the business label; any type other than 1, 2, 5 or 6
                    // gets the default label.
                    val business = when(goodsInfo!!.type){
                        "1" -> "新人福利"
                        "2" -> "邀请奖励"
                        "5" -> "等级福利"
                        "6" -> "0.1元购"
                        else ->"白拿"
                    }
                    // For example, type "5" with welfareid 42 gives the label for "5" followed by
                    // "商品/P/42/".
                    val url = business + "商品/P/" + goodsInfo!!.welfareid + "/"
                    jsonObject.put("business", business)
                    jsonObject.put("\$url", url)
                    jsonObject.put("model_name", "按钮")
                    jsonObject.put("button_name", modelName)
                    jsonObject.put("welfare_title", goodsInfo!!.title)
                    jsonObject.put("welfare_id", goodsInfo!!.welfareid)
                    // Only sure_get equal to "1" gives the second mode label; any other value,
                    // null included, gives the first.
                    jsonObject.put("activity_type", if (goodsInfo!!.sure_get != "1") "抽奖模式" else "必中模式")
                    jsonObject.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                    SensorsDataAPI.sharedInstance().track("DetailModelClick", jsonObject)
                    // Type "6" skips the status routing and always goes through the auth check and
                    // sign-up.
                    if (goodsInfo?.type != "6"){
                        when(goodsInfo?.user_status){
                            "4" ->{
                                // For status "4", receive type "1" opens the result screen for the
                                // item's own user_welfare_id; any other value opens logistics_link
                                // in a web view.
                                if ("1" == goodsInfo?.user_receive_type){
                                    val intent = Intent(this, GarveVioReceiveResultActivity::class.java)
                                    intent.putExtra("userWelfareId", goodsInfo?.user_welfare_id)
                                    startActivity(intent)
                                }else{
                                    CommonWebViewActivity.start(this, goodsInfo?.logistics_link)}
                            }
                            "3" -> {
                                // Status "3" follows the same receive_type routing as a successful
                                // join: "1" receives directly, "2" opens the address screen, and
                                // anything else asks through the dialog.
                                if (goodsInfo?.receive_type == "1") {
                                    receiveType = 1
                                    if (goodsInfo?.type == "5") {
                                        receiveLevelWelfare()
                                    } else {
                                        receiveNormal()
                                    }
                                } else if (goodsInfo?.receive_type == "2") {
                                    val intent = Intent(this, GarveVioAddressActivity::class.java)
                                    intent.putExtra("userWelfareId", userWelfareId)
                                    startActivity(intent)
                                } else {showReceiveWayDialog()}
                            }
                            "0" ->{
                                // For status "0", reward_type "1" requires s_time above 0 and
                                // other reward types require s_user above 0 before joining;
                                // otherwise the screen closes. Statuses other than 0, 3 and 4 do
                                // nothing on click.
                                if (goodsInfo?.reward_type == "1") {
                                    val time = goodsInfo?.s_time?.toLong()
                                    if (time!! > 0) {
                                        checkAuthAndJoin()
                                    } else finish()
                                }else{
                                    val user = goodsInfo?.s_user?.toInt()
                                    if (user!! > 0) {
                                        checkAuthAndJoin()
                                    } else finish()
                                }
                            }
                        }
                    }else{
                        checkAuthAndJoin()
                    }
                }
            }
            R.id.tv_look_detail ->{
                if (goodsInfo ==null) {
                    // Tracks the click here because this return skips the shared auto-track call
                    // at the end of onClick.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                val jsonObject = JSONObject()
                val business = when(goodsInfo?.type){
                    "1" -> "新人福利"
                    "2" -> "邀请奖励"
                    "5" -> "等级福利"
                    "6" -> "0.1元购"
                    else ->"白拿"
                }
                // Unlike the operate button, this path is built from article_id, and the item's
                // title is sent as both article_title and welfare_title.
                val url = business + "商品/P/" + goodsInfo?.article_id + "/"
                jsonObject.put("business", business)
                jsonObject.put("\$url", url)
                jsonObject.put("model_name", "头图")
                jsonObject.put("button_name", "查看商品")
                jsonObject.put("article_title", goodsInfo?.title)
                jsonObject.put("article_id", goodsInfo?.article_id)
                jsonObject.put("welfare_title", goodsInfo?.title)
                jsonObject.put("welfare_id", goodsInfo?.welfareid)
                jsonObject.put("activity_type", if (goodsInfo?.sure_get != "1") "抽奖模式" else "必中模式")
                jsonObject.put("upperLevel_url", ActivityManager.getInstance().upperActivity)
                SensorsDataAPI.sharedInstance().track("DetailModelClick", jsonObject)
                val intent = Intent(this, SdpGoodsDetailActivity::class.java)
                // Opens the goods detail by article id with the isGarveVio flag set.
                intent.putExtra("article_id", goodsInfo?.article_id)
                intent.putExtra("isGarveVio", true)
                startActivity(intent)
            }
            R.id.toolBarRightImage ->{
                // Statuses "0", "1" and "2" share with poster type 1; every other status,
                // including a not-yet-loaded goodsInfo, uses type 2.
                val type: Int =when(goodsInfo?.user_status){
                    "0", "1", "2" -> 1
                    else -> 2
                }
                val intent = Intent(this,PosterShareActivity::class.java)
                intent.putExtra("type",type)
                intent.putExtra("share",shareInfo)
                startActivity(intent)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initData() {
    }

    /**
     * Fetching on every resume refreshes goodsInfo after the user returns from the address,
     * result, review or task screens.
     */
    override fun onResume() {
        super.onResume()
        val params = RequestParams()
        params.paramMap.put("welfareid",welfareId)
        // user_welfare_id is added only when it is non-empty, so both null and "" leave it out.
        if (!TextUtils.isEmpty(userWelfareId)){
            params.paramMap.put("user_welfare_id",userWelfareId)
        }
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getWelfareDetail(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(GarveVioDetailCallback(this))
    }

    /**
     * 报名
     */
    fun joinWelfare(){
        // Signs up for the item using only welfareid; the server's user_welfare_id then drives the
        // next step.
        val params = RequestParams()
        params.paramMap.put("welfareid",welfareId)
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .joinWelfare(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object :ResponseObserver<JoinData>(){
                override fun onSuccess(response: BaseResponse<JoinData>?) {
                    if (response!=null && response.isSuccess){
                        // Stored before routing so the receive requests and the next screens below
                        // send the new id.
                        userWelfareId = response.data?.user_welfare_id
                        // Types "3" and "6" go to the task screen and return early, so they never
                        // reach the EventBus post below.
                        if ( goodsInfo?.type == "3" || goodsInfo?.type == "6"){
                            val intent = Intent(this@GarveVioDetailActivity,GarveVioTaskActivity::class.java)
                            intent.putExtra("userWelfareId",userWelfareId)
                            startActivity(intent)
                            return
                        }else{
                            // Same receive_type routing as a status "3" click, here run right
                            // after a successful sign-up.
                            if (goodsInfo?.receive_type == "1"){
                                receiveType = 1
                                if (goodsInfo?.type == "5"){
                                    receiveLevelWelfare()
                                }else{
                                    receiveNormal()
                                }
                            }else if (goodsInfo?.receive_type == "2"){
                                val intent = Intent(this@GarveVioDetailActivity,GarveVioAddressActivity::class.java)
                                intent.putExtra("userWelfareId",userWelfareId)
                                startActivity(intent)
                            }else{
                                showReceiveWayDialog()
                            }
                        }
                        // Only type "1" posts an EmptyRecord event after a successful sign-up.
                        if (goodsInfo?.type == "1"){
                            EventBus.getDefault().post(EmptyRecord())
                        }
                    }else{
                        ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show("${response?.msg}")
                    }
                }

                override fun onFailure(e: Throwable?) {
                    // Network or parse failures show a generic error, while server-side rejections
                    // show the server's message above.
                    ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show(R.string.net_error)
                }

            })
    }

    fun checkAuthAndJoin(){
        // When auth is required, authenticate "1" opens the review screen, "3" joins at once, and
        // any other value shows the auth notice dialog.
        if (goodsInfo?.need_auth == "1"){
            when(goodsInfo?.authenticate){
                "1" ->{
                    startActivity(Intent(this,AuthenticReviewActivity::class.java))
                }
                "3" ->{
                    joinWelfare()
                }
                else -> {
                    if ( authNoticeDialog == null) {
                        // The click listener gets this activity, so the dialog's actions can reach
                        // it.
                        authNoticeDialog = AuthNoticeDialog(this)
                        authNoticeDialog?.clickListener = AuthenticClickListener(this)
                    }
                    authNoticeDialog?.show()
                }
            }
        }else{
            joinWelfare()
        }
    }
    /**
     * 等级福利
     */
    fun receiveLevelWelfare(){
        // Sends welfareid, receiveType and userWelfareId to the level-welfare endpoint; on success
        // opens the result screen for the same userWelfareId.
        val params = RequestParams()
        params.paramMap.put("welfareid",welfareId)
        params.paramMap.put("receive_type",receiveType)
        params.paramMap.put("user_welfare_id",userWelfareId)
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .getLevelWelfare(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object :ResponseObserver<Any>(){
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if (response != null && response.isSuccess) {
                        GarveVioReceiveResultActivity.start(this@GarveVioDetailActivity, userWelfareId)
                    }else{
                        ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show("${response?.msg}")
                    }
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show(R.string.net_error)
                }

            })
    }
    /**
     * 普通福利
     */
    fun receiveNormal(){
        // Same request as receiveLevelWelfare but sent to the normal receive endpoint.
        val params = RequestParams()
        params.paramMap.put("welfareid",welfareId)
        params.paramMap.put("receive_type",receiveType)
        params.paramMap.put("user_welfare_id",userWelfareId)
        ApiClient.getInstance().createService(WelfareApi::class.java)
            .receiveWelfare(params.buildSignedParams())
            .compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object :ResponseObserver<Any>(){
                override fun onSuccess(response: BaseResponse<Any>?) {
                    if (response != null && response.isSuccess) {
                        GarveVioReceiveResultActivity.start(this@GarveVioDetailActivity, userWelfareId)
                    }else{
                        ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show("${response?.msg}")
                    }
                }

                override fun onFailure(e: Throwable?) {
                    ToastUtils.getInstance(this@GarveVioDetailActivity.applicationContext).show(R.string.net_error)
                }

            })
    }


    // 在规则区域追加一行规则文本
    fun addRuleText(rule:String){
        // Each call appends one more line, so calling it again adds duplicates rather than
        // replacing the rules.
        val ruleText = TextView(this)
        ruleText.text = rule
        ruleText.setTextColor(resources.getColor(R.color.black2))
        ruleText.textSize = 13f
        val layoutParams =  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The 5dp top margin is converted to pixels for the current screen density.
        layoutParams.topMargin = ActivityUtils.dp2px(this@GarveVioDetailActivity,5f)
        viewBinding.ruleLayout.addView(ruleText,layoutParams)
    }
    // 活动进行中：按参与状态设置按钮文字
    fun showRewardActive(){
        val tvRewardText = viewBinding.tvRewardText
        // Only enables the reward text and leaves its text unchanged, unlike showRewardEnded.
        tvRewardText.setEnabled(true)
        // An unknown or null user_status falls through to the default label, the same label used
        // after receiving.
        when(goodsInfo?.user_status){
            "0" -> viewBinding.btnOperate.text= "立即申请"
            "1" -> viewBinding.btnOperate.text= "已参与，待公布"
            "2" -> viewBinding.btnOperate.text= "已参与，未中奖"
            "3" -> viewBinding.btnOperate.text= "立即领取"
            "4" -> {
                if (goodsInfo?.user_receive_type == "1"){
                    viewBinding.btnOperate.text= "查看核销码"}else{
                    viewBinding.btnOperate.text= "查看物流"
                }}
            else -> {
                viewBinding.btnOperate.text= "已参与，已领取"
            }
        }
    }
    // 活动已结束：禁用奖励文案并按参与状态设置按钮文字
    fun showRewardEnded(){
        // Differs from showRewardActive only in the disabled reward text with its ended message
        // and in the label for status "0".
        val tvRewardText = viewBinding.tvRewardText
        tvRewardText.setEnabled(false)
        tvRewardText.text = "活动已结束"
        when(goodsInfo?.user_status){
            "0" -> viewBinding.btnOperate.text= "已结束，看看其他活动"
            "1" -> viewBinding.btnOperate.text= "已参与，待公布"
            "2" -> viewBinding.btnOperate.text= "已参与，未中奖"
            "3" -> viewBinding.btnOperate.text= "立即领取"
            "4" -> {
                if (goodsInfo?.user_receive_type == "1"){
                    viewBinding.btnOperate.text= "查看核销码"}else{
                    viewBinding.btnOperate.text= "查看物流"
                }}
            else -> {
                viewBinding.btnOperate.text= "已参与，已领取"
            }
        }
    }
    // 根据参与状态显示，未参与时可立即申请
    fun setOperateTextBeforeJoin(){
        // Statuses "1" and "2" have no case here, so they get the default label.
        when(goodsInfo?.user_status){
            "0" -> viewBinding.btnOperate.text= "立即申请"
            "3" -> viewBinding.btnOperate.text= "立即领取"
            // 查看核销码、物流
            "4" -> {
                if (goodsInfo?.user_receive_type == "1"){
                    viewBinding.btnOperate.text= "查看核销码"}else{
                viewBinding.btnOperate.text= "查看物流"
            }}
            else -> {
                viewBinding.btnOperate.text= "已参与，已领取"
            }
        }
    }
    // 根据参与状态显示，未参与时提示已结束
    fun setOperateTextEnded(){
        // Like setOperateTextBeforeJoin except for the status "0" label; statuses "1" and "2"
        // again fall to the default label.
        when(goodsInfo?.user_status){
            "0" -> viewBinding.btnOperate.text= "已结束，查看其它活动"
            "3" -> viewBinding.btnOperate.text= "立即领取"
            // 查看核销码、物流
            "4" -> {
                if (goodsInfo?.user_receive_type == "1"){
                    viewBinding.btnOperate.text= "查看核销码"}else{
                    viewBinding.btnOperate.text= "查看物流"
                }
            }
            else -> {
                viewBinding.btnOperate.text= "已参与，已领取"
            }
        }
    }


}
