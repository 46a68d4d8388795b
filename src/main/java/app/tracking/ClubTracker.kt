/*
 * Sends community click events to SensorsDataAPI, with one method for each tapped element. Each
 * method builds a new JSONObject from non-null parameters or beans. It sets business, $url,
 * model_name and the ids for that element, then calls track with either ListModelClick or
 * DetailModelClick. upperLevel_url comes from ActivityManager's upperActivity, not from
 * ClickTracker.getUpperActivityName. Nothing is stored between calls, so the methods can run in
 * any order.
 */
package app.tracking

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.alsarex.brand.garromex.entity.ClubDetail
import com.alsarex.brand.garromex.entity.CommentBean
import com.alsarex.brand.garromex.entity.DynamicListBean
import org.json.JSONObject
import ui.ActivityManager

/**
 * 神策 SDK 社区模块追踪器
 * 集中管理所有社区相关的 ClickTracker 事件
 */
object ClubTracker {

    /**
     * 社团主页点击事件
     */
    fun trackClubDetailClick(buttonName: String, club: ClubDetail.InfoBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            // The club id goes into both $url and club_id. The brand fields come from the club's
            // sponsor, and button_name is whatever the caller passes.
            put("\$url", "社团主页/${club.id}/")
            put("model_name", "社团信息")
            put("button_name", buttonName)
            put("brand_id", club.sponsor_id)
            put("brand", club.sponsor_title)
            put("club_id", club.id)
            put("club_name", club.title)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("ListModelClick", eventProps)
    }

    /**
     * 社团 Logo 点击事件
     */
    fun trackClubLogoClick(club: ClubDetail.InfoBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            put("\$url", "社团主页/${club.id}/")
            put("model_name", "社团信息")
            // Sends the same properties as trackClubDetailClick, except that button_name is fixed
            // to the logo label instead of being supplied by the caller.
            put("button_name", "Logo 品牌名称")
            put("brand", club.sponsor_title)
            put("brand_id", club.sponsor_id)
            put("club_id", club.id)
            put("club_name", club.title)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("ListModelClick", eventProps)
    }

    /**
     * 推荐页动态社团标签点击事件
     */
    fun trackClubRecommendView(bean: DynamicListBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            put("\$url", "社区/推荐页")
            put("article_id", bean.dynamic_id)
            put("article_title", bean.dynamic_id)
            put("model_name", "动态列表")
            // tag_type separates this club-tag click from the topic-tag click in
            // trackTopicTagClick. That method uses the same event name, $url and model_name, but
            // fills tag_id and tag_name instead of the club fields.
            put("tag_type", "社团")
            put("club_id", bean.societiesid)
            put("club_name", bean.societies_title)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }

    /**
     * 评论列表点击事件
     */
    fun trackCommentClick(
        buttonName: String,
        comment: CommentBean.CommentListBean,
        articleId: String
    ) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            // The $url and article_id come from the articleId argument. The comment text and
            // comment id come from the comment bean, which must not be null.
            put("\$url", "社区动态/P/$articleId/")
            put("model_name", "评论列表")
            put("button_name", buttonName)
            put("article_title", articleId)
            put("article_id", articleId)
            put("comment", comment.content)
            put("comment_id", comment.commentid)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }

    /**
     * 动态正文底部按钮点击事件
     */
    fun trackDynamicBottomClick(buttonName: String, bean: DynamicListBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            // The $url path is built from the dynamic's own id, in the same format that
            // trackCommentClick builds from articleId.
            put("\$url", "社区动态/P/${bean.dynamic_id}/")
            put("model_name", "动态正文底部")
            put("button_name", buttonName)
            put("article_title", bean.dynamic_id)
            put("article_id", bean.dynamic_id)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }

    /**
     * 用户头像点击事件
     */
    fun trackUserAvatarClick(buttonName: String, articleId: String) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            put("\$url", "社区动态/P/$articleId/")
            put("article_id", articleId)
            put("article_title", articleId)
            // The caller's buttonName goes into model_name here, and button_name is the fixed
            // avatar label. This is the reverse of the other methods.
            put("model_name", buttonName)
            put("button_name", "用户头像")
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }

    /**
     * 推荐页动态列表点击事件
     */
    fun trackDynamicListClick(buttonName: String, bean: DynamicListBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            // This is sent as ListModelClick, while the tag clicks on the recommend page are sent
            // as DetailModelClick.
            put("\$url", "社区/推荐页/")
            put("model_name", "动态列表")
            put("button_name", buttonName)
            put("article_title", bean.dynamic_id)
            put("article_id", bean.dynamic_id)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("ListModelClick", eventProps)
    }

    /**
     * 点击话题标签事件
     */
    fun trackTopicTagClick(bean: DynamicListBean) {
        val eventProps = JSONObject().apply {
            put("business", "社区")
            put("\$url", "社区/推荐页")
            put("article_id", bean.dynamic_id)
            put("article_title", bean.dynamic_id)
            put("model_name", "动态列表")
            put("tag_type", "话题")
            put("tag_id", bean.wordtopicid)
            put("tag_name", bean.wordtopic_name)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }

    /**
     * 耍大牌活动页动态列表点击事件
     */
    fun trackBrandActivityClick(buttonName: String, bean: DynamicListBean) {
        val eventProps = JSONObject().apply {
            // business uses the discover label, not the community label. The activity-page $url is
            // keyed by the dynamic id.
            put("business", "发现")
            put("\$url", "耍大牌活动页/${bean.dynamic_id}/")
            put("model_name", "动态列表")
            put("button_name", buttonName)
            put("article_title", bean.dynamic_id)
            put("article_id", bean.dynamic_id)
            put("upperLevel_url", ActivityManager.getInstance().upperActivity)
        }

        SensorsDataAPI.sharedInstance()
            .track("DetailModelClick", eventProps)
    }
}
