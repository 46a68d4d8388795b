/*
 * Shows the details of one free-claim prize win, identified by the userWelfareId extra. initView
 * reads that extra and wires the click listeners. initData sends it as user_welfare_id in a signed
 * lottery-info request, delivered on the main thread and tied to the activity lifecycle. A
 * successful response goes to fillInfo, which fills the product card and builds two styled
 * strings, and any other response is shown as a toast. Tapping the claim button forwards the same
 * id to the address screen.
 */
package com.alsarex.brand.garromex.garvevio.prize

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.viewbinding.ViewBinding
import app.rx.IoToMainTransformer
import util.ToastUtils
import app.ui.binding.ActivityGarveVioPrizeInfoBinding
import app.network.ApiClient
import app.network.RequestParams
import app.network.ResponseObserver
import app.api.WelfareApi
import com.bumptech.glide.Glide
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.entity.BaseResponse
import com.alsarex.brand.garromex.entity.IxleNixData
import com.alsarex.brand.garromex.garvevio.GarveVioAddressActivity
import com.alsarex.cn.brand_union.R

class GarveVioPrizeInfoActivity : BaseActivity<ViewBinding>(), View.OnClickListener {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * Starts as an empty string and is replaced in initView by the intent extra, which may be
     * null. initData sends whatever value it holds when it runs.
     */
    var userWelfareId: String? = ""

    override fun createBinding(): ViewBinding {
        return ActivityGarveVioPrizeInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val params = RequestParams().apply {
            this.paramMap.put("user_welfare_id", userWelfareId)
        }
        ApiClient.getInstance().createService(
            WelfareApi::class.java
        ).getLotteryInfo(params.buildSignedParams()).compose(IoToMainTransformer())
            .compose(bindLifecycle())
            .subscribe(object : ResponseObserver<IxleNixData>() {
                override fun onSuccess(t: BaseResponse<IxleNixData>?) {
                    // Comparing with true also covers a null response, which then goes to the
                    // toast branch.
                    if (t?.isSuccess == true) {
                        fillInfo(t.data, DEFAULT_VALUE)
                    } else {
                        ToastUtils.make(applicationContext).show("" + t?.msg)
                    }
                }

                override fun onFailure(e: Throwable?) {
                }
            })
    }

    override fun onClick(v: View?) {
        val garveVioPrizeInfoActivity = this
        when (v?.id) {
            // Passes the id under the same key that initView reads, so the address screen receives
            // the prize this page was opened for.
            R.id.tv_get -> {
                val id = userWelfareId
                val intent =
                    Intent(garveVioPrizeInfoActivity, GarveVioAddressActivity::class.java)
                intent.putExtra("userWelfareId", id)
                startActivity(intent)
            }
        }
    }

    override fun initView() {
        userWelfareId = intent.getStringExtra("userWelfareId")
        toolBarTitle.text = "免费领中奖详情"
        toolBarRightImage.visibility = View.VISIBLE
        toolBarRightImage.setImageResource(R.drawable.icon_share_black)
        (viewBinding as ActivityGarveVioPrizeInfoBinding).tvGoHome.setOnClickListener(this)
        (viewBinding as ActivityGarveVioPrizeInfoBinding).tvGet.setOnClickListener(this)
        toolBarRightImage.setOnClickListener(this)
    }

    /**
     * Does nothing when data or its info is null, which leaves the product card views untouched.
     * Otherwise it loads the avatar and product images with Glide, colours substrings red and
     * styles the attention tip.
     */
    private fun fillInfo(data: IxleNixData?, defaultValue: Int) {
        val activity = this

        data?.let {
            val viewBinding = this.viewBinding as ActivityGarveVioPrizeInfoBinding
            val prizeInfo = data.info
            prizeInfo ?: return@let
            viewBinding.productLayout.visibility = View.VISIBLE
            Glide.with(activity).load(prizeInfo.header).into(viewBinding.ivAvatar)
            viewBinding.tvUserName.text = prizeInfo.username
            val prizeDesc = getString(R.string.prize_desc)
            // The apply_user and price values are then found by text search in the formatted
            // result, so each red span covers the first occurrence. If the two values were
            // identical, both spans would cover the same range.
            val prizeDescStr = String.format(prizeDesc, prizeInfo.apply_user, prizeInfo.price)
            val ss = SpannableString(prizeDescStr)
            val applyUserStart = prizeDescStr.indexOf(prizeInfo.apply_user)
            val applyUserEnd = applyUserStart + prizeInfo.apply_user.length
            val priceStart = prizeDescStr.indexOf(prizeInfo.price)
            val priceEnd = priceStart + prizeInfo.price.length
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red)), applyUserStart, applyUserEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ss.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red)), priceStart, priceEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvPrizeDesc.text = ss
            Glide.with(activity).load(prizeInfo.pics).into(viewBinding.ivProduct)
            viewBinding.tvTitle.text = prizeInfo.title
            viewBinding.tvPrice.text = StringBuilder().append(prizeInfo.now_price)
                .append("元").toString()
            viewBinding.tvOriginPrice.text = StringBuilder("¥").append(prizeInfo.price)
                .toString()
            // Assigning the flags replaces any flags the paint already had with only
            // strike-through and anti-alias, so the original price is drawn crossed out.
            viewBinding.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            val attentionStr = getString(R.string.prize_attention_tip)
            // 14sp converted to pixels
            val sixteenTv =
                (resources.displayMetrics.scaledDensity * 14f + 0.5f).toInt()
            val ssr = SpannableString(attentionStr)
            val startIndex = attentionStr.indexOf("平台承担运费")
            // Each added count equals the character length of the phrase searched for on the line
            // above. Editing a phrase here or in the string resource means updating its count too.
            val endIndex = startIndex + 6
            val startIndex1 = attentionStr.indexOf("注意事项")
            val endIndex1 = startIndex1 + 4
            val startIndex2 = attentionStr.indexOf("仅限本人使用不得转赠")
            val endIndex2 = startIndex2 + 10
            val startIndex3 = attentionStr.indexOf("真实客观的晒物评价")
            val endIndex3 = startIndex3 + 9
            // The first four characters get the larger size and black colour whatever the phrase
            // searches find.
            ssr.setSpan(AbsoluteSizeSpan(sixteenTv), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssr.setSpan(
                ForegroundColorSpan(Color.BLACK), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssr.setSpan(
                ForegroundColorSpan(Color.BLACK), startIndex, endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssr.setSpan(
                AbsoluteSizeSpan(sixteenTv),
                startIndex1,
                endIndex1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssr.setSpan(
                ForegroundColorSpan(Color.BLACK),
                startIndex1,
                endIndex1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssr.setSpan(
                ForegroundColorSpan(Color.BLACK), startIndex2, endIndex2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            ssr.setSpan(
                ForegroundColorSpan(Color.BLACK), startIndex3, endIndex3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.tvPrizeTip.text = ssr
        }
    }
}
