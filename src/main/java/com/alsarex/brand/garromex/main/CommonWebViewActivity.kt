/*
 * Shows one web page in a WebView, taking its address from the "link" intent extra that the
 * companion start method supplies. initView reads that extra, sets up the WebView, attaches a
 * JsBridge under every name in jsInterfaces and loads the page. onDestroy detaches the bridges
 * using the same name list, so adding and removing stay matched only through that shared list.
 * With event bus delivery on, any posted BaseModel reloads the current page on the main thread.
 * Pause and resume are passed on to the WebView, and back navigation steps through the WebView
 * history before it closes the screen.
 */
package com.alsarex.brand.garromex.main

import androidx.viewbinding.ViewBinding

import android.content.Context
import android.content.Intent
import android.webkit.WebSettings
import app.webview.JsBridge
import app.webview.WebChromeProgressClient
import app.webview.WebViewUrlClient
import app.model.BaseModel
import app.ui.binding.ActivityWebviewBinding
import com.library.common.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通用WebView页面，加载启动时传入的链接。
 */
class CommonWebViewActivity : BaseActivity<ActivityWebviewBinding>() {

    override fun createBinding() = ActivityWebviewBinding.inflate(layoutInflater)

    /**
     * Holds the address read from the intent and is null when the extra is absent; initView
     * returns early in that case.
     */
    var link: String? = null

    override fun initView() {
        // This is set before the early return below, so it applies even when no page is loaded.
        eventBusEnabled = true
        link = intent.getStringExtra("link")

        // An absent or empty link returns here and leaves the WebView unconfigured, with no
        // bridges attached and no page loaded.
        if (link.isNullOrEmpty()) return

        (viewBinding as ActivityWebviewBinding).mWebView.apply {
            settings.apply {
                //支持javaScript
                javaScriptEnabled = true
                //允许访问文件
                allowFileAccess = true
                //设置是否加载网络图片
                blockNetworkImage = false
                //使用宽视图
                useWideViewPort = true
                //缩放至屏幕大小
                loadWithOverviewMode = true
                //开启dom存储缓存
                domStorageEnabled = true
                //混合内容使用兼容模式
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                //禁止从文件网址访问来自文件网址的内容
                allowFileAccessFromFileURLs = false
                //禁止文件网址访问任何来源的内容
                allowUniversalAccessFromFileURLs = false
                //使用缓存
                cacheMode = WebSettings.LOAD_DEFAULT
                //隐藏缩放控制
                builtInZoomControls = false
                setDomStorageEnabled(true)
            }
            // URL handling and page progress are handed to the client classes, and the chrome
            // client gets the progress bar from the same binding.
            webViewClient = WebViewUrlClient(this@CommonWebViewActivity)
            webChromeClient = WebChromeProgressClient(
                this@CommonWebViewActivity,
                (viewBinding as ActivityWebviewBinding).progressBar
            )
        }

        //添加JavaScript接口
        for (interfaceName in jsInterfaces) {
            (viewBinding as ActivityWebviewBinding).mWebView.addJavascriptInterface(JsBridge(this, interfaceName), interfaceName)
        }

        if (!link.isNullOrEmpty()) {
            (viewBinding as ActivityWebviewBinding).mWebView.apply {
                // link is a mutable var, so let hands loadUrl a non-null snapshot of it.
                link?.let { loadUrl(it) }
            }
        }
    }

    override fun initData() {
    }

    /**
     * Any BaseModel posted on the bus triggers this, not only an authentication result, and it
     * reloads whatever page is showing now. The nullable cast with safe calls does nothing when
     * the binding is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthSuccessEvent(event: BaseModel) {
        //重新加载h5
        (viewBinding as ActivityWebviewBinding?)?.mWebView?.reload()
    }

    override fun onResume() {
        super.onResume()
        // Passes the activity's resume on to the WebView; an exception is printed and swallowed so
        // the lifecycle call still completes.
        try {
            (viewBinding as ActivityWebviewBinding).mWebView.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Passes the activity's pause on to the WebView, with the same print-and-continue handling
        // of exceptions as onResume.
        try {
            (viewBinding as ActivityWebviewBinding).mWebView.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Teardown order: stop loading, detach every name in jsInterfaces, clear the child views
        // and history, and call destroy last, because the WebView must not be used after destroy.
        if ((viewBinding as ActivityWebviewBinding).mWebView != null) {
            (viewBinding as ActivityWebviewBinding).mWebView.stopLoading()
            for (interfaceName in jsInterfaces) {
                (viewBinding as ActivityWebviewBinding).mWebView.removeJavascriptInterface(interfaceName)
            }

            (viewBinding as ActivityWebviewBinding).mWebView.destroyDrawingCache()
            (viewBinding as ActivityWebviewBinding).mWebView.removeAllViews()
            (viewBinding as ActivityWebviewBinding).mWebView.clearHistory()
            (viewBinding as ActivityWebviewBinding).mWebView.destroy()
        }
    }

    /**
     * Back goes one step back in the WebView's own history first; the activity is closed only when
     * there is no earlier page.
     */
    override fun onBackPressed() {
        if ((viewBinding as ActivityWebviewBinding).mWebView.canGoBack())
            (viewBinding as ActivityWebviewBinding).mWebView.goBack()
        else finish()
    }

    //判断链接是否为外部App的scheme
    fun isExternalScheme(mUrl: String): Boolean {
        return (mUrl.startsWith("weixin://") //微信
                || mUrl.startsWith("tbopen://") //淘宝
                || mUrl.startsWith("tmast://") //应用宝
                || mUrl.startsWith("vipshop://") //唯品会
                || mUrl.startsWith("openapp.jdmobile://") //京东
                || mUrl.startsWith("openapp.jdpingou://") //京喜
                || mUrl.startsWith("youpin://") //小米有品
                || mUrl.startsWith("suning://")      //苏宁
                || mUrl.startsWith("dianping://")    //大众点评
                || mUrl.startsWith("fanliapp://")    //返利网
                || mUrl.startsWith("dangdang://")    //当当
                || mUrl.startsWith("yanxuan://")     //网易严选
                || mUrl.startsWith("alipays://")     //支付宝
                || mUrl.startsWith("imeituan://")    //美团
                || mUrl.startsWith("mihome://")      //米家
                || mUrl.startsWith("xhsdiscover://") //小红书
                || mUrl.startsWith("fleamarket://")  //闲鱼
                || mUrl.startsWith("kaola://")       //网易考拉
                || mUrl.startsWith("hap://")         //快应用
                || mUrl.startsWith("dewuapp://")     //得物APP
                || mUrl.startsWith("pddopen://"))    //拼多多
    }

    /**
     * jsInterfaces is read both when bridges are added and when they are removed, so it must hold
     * the same names for the whole life of a screen.
     */
    companion object {
        //JavaScript接口列表
        @JvmField
        var jsInterfaces = listOf(
            "publishBrandStory",
            "goIdentification",
            "invitation",
            "receive",
            "withdrawal",
            "welfare"
        )

        //启动当前页面
        fun start(context: Context, link: String?) {
            // A null link is still put as the extra and read back as null, which makes initView
            // skip loading.
            val intent = Intent(context, CommonWebViewActivity::class.java)
            intent.putExtra("link", link)
            context.startActivity(intent)
        }
    }

}
