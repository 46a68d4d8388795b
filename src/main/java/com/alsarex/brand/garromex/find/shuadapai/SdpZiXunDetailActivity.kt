/*
 * Shows an HTML article passed in through the "html_text" intent extra. initView sets the title
 * and stores the text, and initData renders it into a text view with RichText. Any tapped link
 * opens in CommonWebViewActivity.
 */
package com.alsarex.brand.garromex.find.shuadapai

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import app.brand.cn.union.databinding.ActivityHtmlDetailBinding
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.OnUrlClickListener

class SdpZiXunDetailActivity : BaseActivity<ViewBinding>() {
    var htmlText: String? = null
    override fun createBinding(): ViewBinding {
        return ActivityHtmlDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Rendering happens only if initView has already stored non-empty text. Otherwise the text
        // view keeps its layout visibility.
        if (!TextUtils.isEmpty(htmlText)){
            (binding as ActivityHtmlDetailBinding).htmlTextView.visibility = View.VISIBLE
            val builder = RichText.from(htmlText)
            builder.options.enabled = false
            builder.linkHandler = object : OnUrlClickListener{
                override fun urlClicked(url: String?): Boolean {
                    CommonWebViewActivity.start(this@SdpZiXunDetailActivity,url)
                    // Returning true marks the click as handled once the link has been passed to
                    // the web view screen.
                    return true
                }

            }
            builder.into((binding as ActivityHtmlDetailBinding).htmlTextView)
        }
    }

    override fun initView() {
        RichText.initCacheDir(this)
        toolBarTitle.setText("品牌资讯")
        htmlText = intent.getStringExtra("html_text")
    }
}
