/*
 * Fills a goods detail screen from a FreeGoodsDetail response. It first stores the share info, the
 * goods info and the welfare id on GarveVioDetailActivity, then uses that activity's view binding
 * to show the banner, prices, applicant count, brand, marquee, rich-text content, rules and
 * process image. After that it shows either the sure-get button styling or the lottery winner list
 * with its countdown or user threshold. Button and reward states are finished through the
 * activity's own methods (setOperateText…, showReward…, addRuleText). Nearly every later step
 * reads activity.goodsInfo rather than the local info, so that field must be assigned first. A
 * single analytics event per activity instance is guarded by the activity's hasTracked flag.
 */
package app.garvevio

import app.utils.ActivityUtils

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ui.ActivityManager
import app.find.moodtopic.BannerImageAdapter
import app.network.ResponseObserver
import com.zzhoujay.richtext.RichText
import app.ui.binding.ActivityGarveVioDetailBinding
import app.utils.sdk.AppHelpers
import com.bumptech.glide.Glide
import com.alsarex.brand.garromex.component.NumIndicator
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.FreeGoodsDetail
import com.alsarex.brand.garromex.entity.OrganizationInfoBean
import com.alsarex.brand.garromex.entity.WinnerBean
import com.alsarex.brand.garromex.garvevio.GarveVioDetailActivity
import com.alsarex.cn.brand_union.R
import org.json.JSONObject
import java.util.Stack

/**
 * 免费拿商品详情请求回调
 */
class GarveVioDetailCallback(private val activity: GarveVioDetailActivity) :
    ResponseObserver<FreeGoodsDetail>() {

    /**
     * A null response or null data does nothing. The screen's content stays hidden until a
     * response arrives with both data and data.info.
     */
    override fun onSuccess(response: BaseResponse<FreeGoodsDetail>?) {
        response?.data?.let { data ->
            activity.shareInfo = data.share_info
            // When info is null, only shareInfo has been stored and no view is touched.
            data.info?.let { info ->
                activity.goodsInfo = info
                activity.userWelfareId = info.user_welfare_id
                // The activity exposes its binding under a general type, so it is cast here to
                // reach the detail screen's views.
                with(activity.viewBinding as ActivityGarveVioDetailBinding) {
                    nestedScrollview.isVisible = true
                    bottomLayout.isVisible = true
                    // The banner gets an adapter only when there is at least one picture. With an
                    // empty or null list, the banner keeps whatever it had before.
                    activity.goodsInfo?.pics?.run {
                        if (size > 0) {
                            val adapter = BannerImageAdapter(this)
                            banner.setAdapter(adapter).addBannerLifecycleObserver(activity)
                        }
                    }
                    // The number indicator is attached only when article_id is null or empty. In
                    // that same case the "look detail" entry is hidden.
                    if (activity.goodsInfo?.article_id.isNullOrEmpty()) {
                        tvLookDetail.isVisible = false
                        banner.setIndicator(NumIndicator(activity))
                    }
                    tvGoodsTitle.text = activity.goodsInfo?.title
                    tvGoodsPrice.text = "${activity.goodsInfo?.now_price}元"
                    tvOriginPrice.text = "¥${activity.goodsInfo?.price}"
                    // Assigning the flags replaces every flag the paint had with just
                    // strike-through and anti-alias.
                    tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                    val applyText = "已有${activity.goodsInfo?.apply_user}人申请"
                    val applySpan = SpannableString(applyText)
                    // The count is located with indexOf in the finished text. For example,
                    // apply_user "35" gives "已有35人申请", with start 2 and end 4, so only "35" is
                    // coloured.
                    val applyStart = activity.goodsInfo?.apply_user?.let { applyText.indexOf(it) }
                    val applyEnd = if (applyStart != null) {
                        applyStart + activity.goodsInfo?.apply_user?.length!!
                    } else null
                    val applyColor = ForegroundColorSpan(Color.parseColor("#FD563B"))
                    applySpan.setSpan(applyColor, applyStart!!, applyEnd!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvApplyNumber.text = applySpan

                    val organizationInfo: OrganizationInfoBean? = activity.goodsInfo?.organization_info
                    // The brand row is hidden when organization_name is null. The type check
                    // further down can make it visible again.
                    if (organizationInfo?.organization_name != null) {
                        Glide.with(activity).load(organizationInfo.organization_pic).into(ivBrandLogo)
                        tvBrandName.text = organizationInfo.organization_name
                    } else {
                        brandLayout.isVisible = false
                    }

                    val userList = data.user_list
                    // The marquee shows only when user_list has entries. Sure-get mode hides it
                    // again later regardless.
                    if (userList != null && userList.size > 0) {
                        marqueeView.isVisible = true
                        marqueeView.showItems(userList)
                    } else {
                        marqueeView.isVisible = false
                    }

                    activity.goodsInfo?.content?.run {
                        // Content is rendered only when non-empty, and links in it are handled by
                        // GarveVioDetailLinkHandler.
                        if (!TextUtils.isEmpty(this)) {
                            RichText.from(this).apply {
                                options.enabled = false
                                linkHandler = GarveVioDetailLinkHandler(activity)
                            }.into(tvGoodsContent)
                        }
                    }

                    activity.goodsInfo?.rule?.run {
                        if (size > 0) {
                            // When the layout holds more than two children, every child after the
                            // first is removed. This stops rule rows from stacking up when the
                            // response is applied again. The rules and then the extra rule string
                            // are appended through the activity.
                            val count = ruleLayout.childCount
                            if (count > 2) {
                                ruleLayout.removeViews(1, count - 1)
                            }
                            ruleLayout.isVisible = true
                            forEach {
                                activity.addRuleText(it)
                            }
                            activity.addRuleText(activity.getString(R.string.rule_extra))
                        }
                    }

                    // This runs after the organization check, so for any type other than "1"
                    // brandLayout ends up visible, even when the organization name was missing.
                    if (activity.goodsInfo?.type == "1") { // 新人福利
                        authenticLayout.isVisible = true
                        brandLayout.isVisible = false
                    } else {
                        authenticLayout.isVisible = false
                        brandLayout.isVisible = true
                    }

                    // Sure-get mode hides the reward text, the winner section and the marquee. The
                    // process image and button state then depend on type.
                    if (activity.goodsInfo?.sure_get == "1") { // 必中模式
                        tvRewardText.isVisible = false
                        winnerLayout.isVisible = false
                        marqueeView.isVisible = false
                        // Type "6" sets the button text directly and skips the ended and
                        // before-join checks.
                        if (activity.goodsInfo?.type == "6") {
                            btnOperate.text = "马上抢"
                            tvProcessNotice.isVisible = false
                            ivProcess.setImageResource(R.drawable.icon_active_process_three)
                        } else {
                            if (activity.goodsInfo?.type == "1") {
                                tvProcessNotice.text = "提示：完成新人认证即可领取商品"
                                ivProcess.setImageResource(R.drawable.icon_active_process_newuser)
                            } else {
                                tvProcessNotice.text = "提示：中奖结果将在活动结束后的1-2工作日内公布"
                                ivProcess.setImageResource(R.drawable.icon_active_process_three)
                            }
                            // Reward type "1" judges by s_time, and any other reward type by
                            // s_user. A value of zero or less marks the activity as ended.
                            if (activity.goodsInfo?.reward_type == "1") {
                                if (activity.goodsInfo?.s_time?.toLong()!! <= 0L) {
                                    activity.setOperateTextEnded()
                                } else {
                                    activity.setOperateTextBeforeJoin()
                                }
                            } else {
                                if (activity.goodsInfo?.s_user?.toInt()!! <= 0) {
                                    activity.setOperateTextEnded()
                                } else {
                                    activity.setOperateTextBeforeJoin()
                                }
                            }
                        }
                        // 必中修改按钮样式
                        val layoutParams = btnOperate.layoutParams as LinearLayout.LayoutParams
                        // The same 30dp value, converted to pixels, is applied to all four
                        // margins, replacing the previous ones.
                        val margin = ActivityUtils.dp2px(activity, 30F)
                        layoutParams.setMargins(
                            margin,
                            margin,
                            margin,
                            margin
                        )
                        btnOperate.layoutParams = layoutParams
                        btnOperate.setBackgroundResource(R.drawable.shape_333_999)
                    } else {
                        // Lottery mode always shows the reward text and the winner section. What
                        // fills the winner section depends on whether the list is open.
                        tvProcessNotice.text = "提示：中奖结果将在活动结束后的1-2工作日内公布"
                        ivProcess.setImageResource(R.drawable.icon_active_process_four)
                        // 抽奖模式
                        tvRewardText.isVisible = true
                        val list: List<WinnerBean>? = activity.goodsInfo?.lotter_list
                        winnerLayout.isVisible = true
                        // The list is cleared before filling, so a repeated response doesn't
                        // duplicate rows.
                        winnerListLayout.removeAllViews()
                        // Rows are built only when is_open is "1" and the list is non-empty.
                        // Otherwise the sub-layout is hidden and one empty-state view is added
                        // instead.
                        if (activity.goodsInfo?.is_open == "1" && list != null && list.size > 0) {
                            list.forEach {
                                // Inflating with a null parent means the item's root layout params
                                // from XML are not applied. The row gets default params from
                                // addView.
                                val v = activity.layoutInflater
                                    .inflate(R.layout.item_winner_list, null, false)
                                v.findViewById<TextView>(R.id.tv_user_nick).text = it.username
                                v.findViewById<TextView>(R.id.tv_user_school).text = it.school_name
                                v.findViewById<TextView>(R.id.tv_user_phone).text = it.phone
                                winnerListLayout.addView(v)
                            }
                        } else {
                            winnerSubLayout.isVisible = false
                            // multi_view_layout is a <merge>; MultipleView is the view it fills.
                            val v = com.library.common.view.MultipleView(activity)
                            v.findViewById<ImageView>(com.yalantis.ucrop.R.id.image).setImageResource(R.drawable.icon_empty)
                            v.findViewById<TextView>(R.id.noticeText).text = "名单还未公布"
                            winnerListLayout.addView(v)
                        }

                        // Reward type "1" treats s_time as the remaining seconds and shows a
                        // day/hour countdown. Other reward types show a threshold of users needed
                        // before the list is published.
                        if (activity.goodsInfo?.reward_type == "1") {
                            val num = activity.goodsInfo?.s_time
                            if (num?.toLong()!! <= 0L) {
                                activity.showRewardEnded()
                            } else {
                                // 剩余秒数换算为天、时、分、秒
                                var ms = num.toLong() * 1000
                                // Each unit is divided out and then subtracted from the remainder.
                                // For example, 90061 seconds becomes 90,061,000 ms, which gives
                                // day 1, then hour 1, minute 1 and second 1.
                                var day = ms / (1000 * 60 * 60 * 24)
                                ms = ms - day * (1000 * 60 * 60 * 24)
                                var hour = ms / (1000 * 60 * 60)
                                ms = ms - hour * (1000 * 60 * 60)
                                var minute = ms / (1000 * 60)
                                ms = ms - minute * (1000 * 60)
                                var second = ms / (1000)
                                // Day and hour are left-padded to two digits, so 1 becomes "01".
                                // Minutes and seconds are padded too but are never put into the
                                // displayed text.
                                val dayList= arrayOf("${ if (day == 0L) "00" else { val tempDay = if (day < 10) "0" else ""; "$tempDay$day"} }")
                                val hourList= arrayOf("${ if (hour == 0L) "00" else { val tempHour = if (hour < 10) "0" else ""; "$tempHour$hour" } }")
                                val minuteList= arrayOf("${ if (minute < 10) "0$minute" else minute }")
                                val secondList= arrayOf("${ if (second < 10) "0$second" else second }")
                                val timeList = listOf(dayList, hourList, minuteList, secondList)
                                val spanString = SpannableString(buildString {
                                    append("距结束：")
                                    append(timeList[0][0]).append(" 天 ")
                                    append(timeList[1][0]).append(" 时 ")
                                }).apply {
                                    // The fixed span offsets rely on the prefix being 4 characters
                                    // and on two-digit fields. In "距结束：01 天 01 时 ", indices 4–6
                                    // cover the day digits and 9–11 cover the hour digits.
                                    setSpan(ForegroundColorSpan(Color.parseColor("#FD563B")), 4, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    setSpan(ForegroundColorSpan(Color.parseColor("#FD563B")), 9, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                tvRewardText.text = spanString
                                tvRewardText.isEnabled = true
                                activity.showRewardActive()
                            }
                        } else {
                            // The prefix has one character, so need_users is found at index 1. For
                            // example, "100" gives the span 1 to 4.
                            val string = "满${activity.goodsInfo?.need_users}人公布名单"
                            val start = activity.goodsInfo?.need_users?.let { string.indexOf(it) }
                            val end = if (start != null) {
                                start + activity.goodsInfo?.need_users?.length!!
                            } else null
                            val span = SpannableString(string)
                            val color = ForegroundColorSpan(Color.parseColor("#FD563B"))
                            span.setSpan(color, start!!, end!!, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            tvRewardText.text = span
                            // s_user at zero or less shows the ended state. Any positive count
                            // shows the active state.
                            if (activity.goodsInfo?.s_user?.toInt()!! <= 0) {
                                activity.showRewardEnded()
                            } else {
                                activity.showRewardActive()
                            }
                        }

                    }

                    // The flag lives on the activity, so the view event is sent once per activity
                    // instance even if this callback runs again.
                    if (activity.hasTracked.not()) {
                        activity.hasTracked = true
                        val goodsInfo = activity.goodsInfo
                        val type = goodsInfo?.type
                        val id = goodsInfo?.welfareid
                        val sureGet = goodsInfo?.sure_get
                        val jsonObject = JSONObject()
                        // Type "1" and type "6" get their own business and url names. Any other
                        // type, including null, falls into the default branch.
                        val businessName =  when(type) {
                            "1" -> "新人福利"
                            "6" -> "0.1元购"
                            else -> "白拿"
                        }
                        val urlName =  when(type) {
                            "1" -> "新人福利商品/P/$id/"
                            "6" -> "0.1元购商品/P/$id/"
                            else -> "白拿商品/P/$id/"
                        }
                        jsonObject.put("business", businessName)   // 业务线
                        // The key is escaped so Kotlin does not treat "$url" as string
                        // interpolation. The literal key sent is "$url".
                        jsonObject.put("\$url", urlName)
                        // The mode label is chosen by sure_get, where "1" means sure-get and
                        // anything else means lottery.
                        jsonObject.put("activity_type", if(sureGet != "1") "抽奖模式" else "必中模式")
                        val activityManager = ActivityManager.getInstance()
                        val activityStack: Stack<Activity>? = activityManager.activityStack
                        // 上一级页面
                        val upperName = if (activityStack != null && activityStack.size > 1) {
                            // The top of the stack is taken to be this screen, so the entry below
                            // it is recorded as the previous page. With one or no entries, the
                            // name is an empty string.
                            activityStack[activityStack.size - 2].javaClass.simpleName
                        } else ""
                        // The same JSON object is passed twice, together with the previous page's
                        // class name and the fixed event labels.
                        AppHelpers.trackEvent(
                            upperName, "ActivityManager.getInstance().upperActivity", jsonObject,
                            "upperLevel_url", upperName, "DetailAppViewScreen", jsonObject
                        )
                    }
                }
            }
        }
    }

    /**
     * A failed request leaves the screen unchanged. Nothing is shown to the user and the request
     * is not retried.
     */
    override fun onFailure(e: Throwable?) {

    }
}
