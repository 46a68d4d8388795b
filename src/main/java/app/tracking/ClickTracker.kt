/*
 * Sends click events to SensorsDataAPI for the login, bottom-tab, discover, welfare and
 * goods-detail screens. Each track method fills a new JSONObject with business, $url, model_name,
 * button or content fields, and upperLevel_url, then sends it under one of the event names
 * ListModelClick, BottomButtonClick, TabClick or DetailModelClick. upperLevel_url comes from
 * getUpperActivityName, which reads ActivityManager's stack at the moment of the call. Nothing is
 * stored between calls. Only trackLogin does more than send one event: it also calls the SDK login
 * when the login succeeded.
 */
package app.tracking

import app.user.UserStore
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.FreeGoodsListBean
import com.alsarex.brand.garromex.entity.GoodsDetail
import com.alsarex.brand.garromex.entity.GoodsListBean
import com.alsarex.brand.garromex.entity.SdpBrandBean
import org.json.JSONObject
import ui.ActivityManager

/**
 * 神策 SDK 点击事件追踪器
 */
object ClickTracker {
    /**
     * 获取上一页面名称
     */
    fun getUpperActivityName(): String {
        val manager = ActivityManager.getInstance()
        // Takes the second-to-last stack entry, the activity under the current top one. A null
        // stack makes the let yield null, which is not true, so the result is the empty string; a
        // stack of 0 or 1 entries also gives the empty string. For example, a stack of 3
        // activities returns the simple class name at index 1.
        return if (manager.activityStack?.let { it.size > 1 } == true) {
            manager.activityStack.let { it[it.size - 2] }.javaClass.simpleName
        } else {
            ""
        }
    }

    // ==================== 登录模块 ====================

    /**
     * 登录相关点击事件
     */
    fun trackLogin(isWeChatLogin: Boolean, isSuccess: Boolean) {
        // The WeChat flag only chooses between two sets of $url, login_method and button_name
        // values. is_success is stored as a JSON boolean.
        SensorsDataAPI.sharedInstance().track("ListModelClick",
            JSONObject().apply {
                put("business", "登录")
                put("model_name", "按钮")
                if (isWeChatLogin) {
                    put("\$url", "登录/绑定手机号页/")
                    put("login_method", "微信登录")
                    put("button_name", "确定")
                } else {
                    put("\$url", "登录/手机号登录页/")
                    put("login_method", "手机号登录")
                    put("button_name", "登录")
                }
                put("is_success", isSuccess)
                put("upperLevel_url", getUpperActivityName())
            })
        // 登录成功后关联用户
        if (isSuccess) {
            // This runs after the track call, so the click event is sent before the SDK login. The
            // user id is read from UserStore at this point.
            SensorsDataAPI.sharedInstance().login(UserStore.instance().getUserId())
        }
    }

    /**
     * 点击获取验证码
     */
    fun trackVerificationCode(isWeChatLogin: Boolean) {
        // Uses the same $url choice as trackLogin, keyed on the same flag, but sends no
        // login_method or is_success.
        SensorsDataAPI.sharedInstance().track(
            "ListModelClick",
            JSONObject().apply {
                put("business", "登录")
                put(
                    "\$url",
                    if (isWeChatLogin) "登录/绑定手机号页/" else "登录/手机号登录页/"
                )
                put("model_name", "按钮")
                put("button_name", "获取验证码")
                put("upperLevel_url", getUpperActivityName())
            }
        )
    }

    // ==================== 底部导航栏 ====================

    /**
     * 获取 Tab 按钮名称
     */
    fun getTabName(index: Int): String = when (index) {
        // Indexes 0 to 3 each map to their own tab label. Any other index, including a negative
        // one, falls to else and gets the same label as 3.
        0 -> "白拿"
        1 -> "社区"
        2 -> "发现"
        3 -> "我的"
        else -> "我的"
    }

    /**
     * 点击底部 Tab 按钮事件
     * @param buttonIndex 点击的 Tab 索引
     * @param refferrerButtonIndex 当前所在的 Tab 索引
     */
    fun trackBottomButton(buttonIndex: Int, refferrerButtonIndex: Int) {
        val buttonName = getTabName(buttonIndex)
        val referrerName = getTabName(refferrerButtonIndex)

        // The clicked tab's label fills business, button_name and the start of $url.
        // refferrer_button holds the label of the tab the user was on. For example, indexes 2 and
        // 0 give the third label as business and the first as the referrer.
        SensorsDataAPI.sharedInstance().track(
            "BottomButtonClick",
            JSONObject().apply {
                put("business", buttonName)
                put("\$url", "$buttonName/首页/")
                put("model_name", "按钮")
                put("button_name", buttonName)
                put("refferrer_button", referrerName)
                put("upperLevel_url", getUpperActivityName())
            }
        )
    }

    // ==================== 发现模块 ====================

    /**
     * Tab 切换点击事件
     * @param tabName Tab 名称
     * @param brandId 品牌 ID
     * @param brandName 品牌名称（非空时为品牌主页，空时为活动页）
     */
    fun trackTabClick(tabName: String?, brandId: String?, brandName: String?) {
        SensorsDataAPI.sharedInstance().track("TabClick",
            JSONObject().apply {
                put("business", "发现")
                // A null or empty brandName takes the activity-page branch. That branch writes
                // only $url and tab1_name, and tabName goes into tab1_name instead of button_name.
                // A null brandId becomes the text null inside $url in both branches.
                if (!brandName.isNullOrEmpty()) {
                    put("\$url", "耍大牌品牌主页/$brandId/")
                    put("model_name", "动态列表")
                    put("tab1_name", "铁粉动态")
                    put("button_name", tabName)
                    put("brand", brandName)
                    put("brand_id", brandId)
                } else {
                    put("\$url", "耍大牌活动页/$brandId/")
                    put("tab1_name", tabName)
                }
                put("upperLevel_url", getUpperActivityName())
            })
    }

    /**
     * 文章商品卡片点击事件
     * @param tabName Tab 名称
     * @param bean 商品数据
     */
    fun trackGoodsCard(tabName: String?, bean: GoodsListBean?) {
        SensorsDataAPI.sharedInstance().track("ListModelClick",
            JSONObject().apply {
                put("business", "发现")
                // A null bean still yields a $url, with the text null as its id segment. The put
                // calls with null values drop their keys, because org.json removes a key that is
                // put with null.
                put("\$url", "耍大牌品牌主页/${bean?.brand_id}/")
                put("model_name", "商品卡片")
                put("tab1_name", tabName)
                put("article_title", bean?.article_title)
                put("article_id", bean?.article_id)
                put("brand", bean?.brand_name)
                put("brand_id", bean?.brand_id)
                put("upperLevel_url", getUpperActivityName())
            })
    }

    /**
     * 品牌相关活动卡片点击事件
     * @param buttonName 按钮名称
     * @param bean 品牌数据
     */
    fun trackBrandCard(buttonName: String?, bean: SdpBrandBean?) {
        SensorsDataAPI.sharedInstance().track("ListModelClick",
            JSONObject().apply {
                put("business", "发现")
                // The brand id comes from branch_id and the brand name from name.
                put("\$url", "耍大牌品牌主页/${bean?.branch_id}/")
                put("model_name", "品牌信息")
                put("button_name", buttonName)
                put("brand", bean?.name)
                put("brand_id", bean?.branch_id)
                put("upperLevel_url", getUpperActivityName())
            })
    }

    /**
     * 士多店文章详情点击事件
     * @param pageName 页面名称
     * @param moduleName 模块名称
     * @param buttonName 按钮名称
     * @param articleId 文章 ID
     * @param articleTitle 文章标题
     */
    fun trackArticleDetailClick(
        pageName: String?,
        moduleName: String?,
        buttonName: String?,
        articleId: String?,
        articleTitle: String?
    ) {
        SensorsDataAPI.sharedInstance().track(
            "DetailModelClick",
            JSONObject().apply {
                put("business", "发现")
                // pageName is joined to the fixed prefix with no separator, followed by /P/ and
                // the article id. A null argument becomes the text null.
                put("\$url", "士多店$pageName/P/$articleId/")
                put("model_name", moduleName)
                put("button_name", buttonName)
                put("article_title", articleTitle)
                put("article_id", articleId)
                put("upperLevel_url", getUpperActivityName())
            }
        )
    }

    // ==================== 白拿模块 ====================

    /**
     * 白拿商品点击事件
     * @param buttonName 业务名称
     * @param pageName 页面 URL
     * @param position 商品位置
     * @param bean 福利商品数据
     */
    fun trackWelfareGoods(
        buttonName: String?,
        pageName: String?,
        position: Int,
        bean: FreeGoodsListBean?
    ) {
        SensorsDataAPI.sharedInstance().track("ListModelClick",
            JSONObject().apply {
                // business is the caller's buttonName here, not a fixed module label, and $url is
                // pageName exactly as passed.
                put("business", buttonName)
                put("\$url", pageName)
                put("model_name", "商品列表")
                put("button_name", "商品卡片")
                put("welfare_title", bean?.title)
                put("welfare_id", bean?.welfareid)
                // position is stored as given, so the caller decides whether counting starts at 0
                // or 1.
                put("position", position)
                put("upperLevel_url", getUpperActivityName())
            })
    }

    // ==================== 商品详情模块 ====================

    /**
     * 商品详情页点击事件
     * @param pageName 页面 URL 前缀
     * @param moduleName 模块名称
     * @param buttonName 按钮名称
     * @param bean 商品详情数据
     */
    fun trackGoodsDetail(
        pageName: String?,
        moduleName: String?,
        buttonName: String?,
        bean: GoodsDetail?
    ) {
        SensorsDataAPI.sharedInstance().track(
            "DetailModelClick",
            JSONObject().apply {
                put("business", "发现")
                // String?.plus accepts a null receiver, so a null pageName or mall_id becomes the
                // text null. mall_id serves as both the $url id and article_id.
                put("\$url", pageName.plus("商品/P/").plus(bean?.mall_id).plus("/"))
                put("model_name", moduleName)
                put("article_title", bean?.article_title)
                put("article_id", bean?.mall_id)
                put("button_name", buttonName)
                put("upperLevel_url", getUpperActivityName())
            }
        )
    }
}
