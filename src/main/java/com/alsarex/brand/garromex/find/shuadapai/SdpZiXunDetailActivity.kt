package com.alsarex.brand.garromex.find.shuadapai

import android.text.TextUtils
import android.view.View
import androidx.viewbinding.ViewBinding
import com.library.common.base.BaseActivity
import com.alsarex.brand.garromex.main.CommonWebViewActivity
import app.brand.cn.union.databinding.ActivityHtmlDetailBinding
import d.v.b.b
import d.v.b.f.g

class SdpZiXunDetailActivity : BaseActivity() {
    var htmlText: String? = null
    override fun createBinding(): ViewBinding {
        return ActivityHtmlDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Without html_text in the intent the view stays in its layout default visibility and
        // nothing is rendered.
        if (!TextUtils.isEmpty(htmlText)){
            (binding as ActivityHtmlDetailBinding).htmlTextView.visibility = View.VISIBLE
            val builder = b.a(htmlText)
            builder.e.a = false
            // Link taps open in CommonWebViewActivity; returning true marks the tap as handled.
            builder.c_3 = object : g{
                override fun a(url: String?): Boolean {
                    CommonWebViewActivity.start(this@SdpZiXunDetailActivity,url)
                    return true
                }

            }
            builder.a((binding as ActivityHtmlDetailBinding).htmlTextView)
        }
    }

    override fun initView() {
        b.e(this)
        toolBarTitle.setText("品牌资讯")
        // Read in initView because initData uses it and must see the value already set.
        htmlText = intent.getStringExtra("html_text")
    }
}
