/*
 * Declares the community endpoints as a Retrofit service covering the discovery feed, followed
 * clubs, collections, likes, reports, follows, blocking, user pages, club square and membership,
 * comments, messages and topics. Every method is a form-encoded POST that takes one parameter map
 * and sends each entry as a form field. Each returns an RxJava Observable of BaseResponse that
 * carries the typed payload, or Object where the reply body is not modelled. The methods share no
 * state and need no call order. A map from RequestParams.build fits the FieldMap parameter
 * directly and carries the common device fields, the login fields and the sign.
 */
package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.ClubBean;
import com.alsarex.brand.garromex.entity.ClubDetail;
import com.alsarex.brand.garromex.entity.ClubMemberBean;
import com.alsarex.brand.garromex.entity.CommentBean;
import com.alsarex.brand.garromex.entity.CommentChildBean;
import com.alsarex.brand.garromex.entity.CommentInfo;
import com.alsarex.brand.garromex.entity.DynamicListBean;
import com.alsarex.brand.garromex.entity.HasMessageBean;
import com.alsarex.brand.garromex.entity.MessageBean;
import com.alsarex.brand.garromex.entity.RecommendBean;
import com.alsarex.brand.garromex.entity.ReportListBean;
import com.alsarex.brand.garromex.entity.SquareClubBean;
import com.alsarex.brand.garromex.entity.TopicHomeBean;
import com.alsarex.brand.garromex.entity.UserHomeClubBean;
import com.alsarex.brand.garromex.entity.UserHomeInfoBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations when the interface is passed to
 * Retrofit.create. Paths begin with a slash, so Retrofit resolves them from the host root of the
 * base URL and drops any path segment the base URL has. Retrofit rejects a null key or null value
 * in the FieldMap with an IllegalArgumentException, and it turns other values into text with the
 * converter's string conversion. Several endpoints share one payload type, so one parsing model
 * serves several screens. RecommendBean, for example, comes back from the index feed, followed
 * clubs, collections, user dynamics and club home. An Object payload is parsed by Gson into
 * generic maps, lists and numbers.
 */
public interface CommunityApi {

    /**
     * 发现精选列表
     *
     * @param params 请求参数
     */
    @POST("/v2/api-dynamic/dynamic-index-list")
    @FormUrlEncoded
    Observable<BaseResponse<RecommendBean>> getDynamicIndex(@FieldMap Map<String, Object> params);

    /**
     * 圈子关注列表
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/follows")
    @FormUrlEncoded
    Observable<BaseResponse<RecommendBean>> getFollowedClubs(@FieldMap Map<String, Object> params);

    /**
     * 发表评论
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-comment")
    @FormUrlEncoded
    Observable<BaseResponse<CommentInfo>> getUserComments(@FieldMap Map<String, Object> params);

    /**
     * 收藏列表
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-collect-list")
    @FormUrlEncoded
    Observable<BaseResponse<RecommendBean>> getCollectedDynamics(@FieldMap Map<String, Object> params);

    /**
     * 收藏动态
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-collect")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> collectDynamic(@FieldMap Map<String, Object> params);

    /**
     * 举报动态
     *
     * @param params 请求参数
     */
    @POST(" /v2/dynamic/user-report")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> reportDynamic(@FieldMap Map<String, Object> params);

    /**
     * 关注用户
     *
     * @param params 请求参数
     */
    @POST("/v2/user/attention-user")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> followUser(@FieldMap Map<String, Object> params);

    /**
     * 点赞动态
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-like")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> likeDynamic(@FieldMap Map<String, Object> params);

    /**
     * 用户信息
     *
     * @param params 请求参数
     */
    @POST("/v2/user/show-userinfo")
    @FormUrlEncoded
    Observable<BaseResponse<UserHomeInfoBean>> getUserHomeInfo(@FieldMap Map<String, Object> params);

    /**
     * 圈子广场
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/square")
    @FormUrlEncoded
    Observable<BaseResponse<SquareClubBean>> getClubSquare(@FieldMap Map<String, Object> params);

    /**
     * 圈子列表
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/societies-list")
    @FormUrlEncoded
    Observable<BaseResponse<ClubBean>> getClubList(@FieldMap Map<String, Object> params);

    /**
     * 屏蔽用户
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/shield-user")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> blockUser(@FieldMap Map<String, Object> params);

    /**
     * 投诉原因列表
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/report-list")
    @FormUrlEncoded
    Observable<BaseResponse<ReportListBean>> getClubReportList(@FieldMap Map<String, Object> params);

    /**
     * 用户动态
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-dynamic-list")
    @FormUrlEncoded
    Observable<BaseResponse<RecommendBean>> getUserDynamics(@FieldMap Map<String, Object> params);

    /**
     * 未读消息状态
     *
     * @param params 请求参数
     */
    @POST("/v2/msg/get-noread-msg")
    @FormUrlEncoded
    Observable<BaseResponse<HasMessageBean>> getUnreadMessageStatus(@FieldMap Map<String, Object> params);

    /**
     * 消息列表
     *
     * @param params 请求参数
     */
    @POST("/v2/msg/list")
    @FormUrlEncoded
    Observable<BaseResponse<MessageBean>> getMessageList(@FieldMap Map<String, Object> params);

    /**
     * 子评论列表
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/child-list")
    @FormUrlEncoded
    Observable<BaseResponse<CommentChildBean>> getChildComments(@FieldMap Map<String, Object> params);

    /**
     * 删除动态
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/del-dynamic")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> deleteDynamic(@FieldMap Map<String, Object> params);

    /**
     * 用户加入的圈子
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/user-societies")
    @FormUrlEncoded
    Observable<BaseResponse<UserHomeClubBean>> getUserClubs(@FieldMap Map<String, Object> params);

    /**
     * 圈子首页
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/index")
    @FormUrlEncoded
    Observable<BaseResponse<RecommendBean>> getClubHome(@FieldMap Map<String, Object> params);

    /**
     * 加入圈子
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/join-societies")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> joinClub(@FieldMap Map<String, Object> params);

    /**
     * 动态详情
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/dynamic-info")
    @FormUrlEncoded
    Observable<BaseResponse<DynamicListBean>> getDynamicDetail(@FieldMap Map<String, Object> params);

    /**
     * 标记单条消息已读
     *
     * @param params 请求参数
     */
    @POST("/v2/msg/read-msg")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> markMessageRead(@FieldMap Map<String, Object> params);

    /**
     * 评论列表
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/comment-list")
    @FormUrlEncoded
    Observable<BaseResponse<CommentBean>> getCommentList(@FieldMap Map<String, Object> params);

    /**
     * 圈子成员
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/user-list")
    @FormUrlEncoded
    Observable<BaseResponse<ClubMemberBean>> getClubMembers(@FieldMap Map<String, Object> params);

    /**
     * 话题详情
     *
     * @param params 请求参数
     */
    @POST("/v2/wordtopic/details")
    @FormUrlEncoded
    Observable<BaseResponse<TopicHomeBean>> getTopicDetail(@FieldMap Map<String, Object> params);

    /**
     * 分享动态
     *
     * @param params 请求参数
     */
    @POST("/v2/dynamic/user-share")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> shareDynamic(@FieldMap Map<String, Object> params);

    /**
     * 标记全部消息已读
     *
     * @param params 请求参数
     */
    @POST("/v2/msg/read-all-msg")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> markAllMessagesRead(@FieldMap Map<String, Object> params);

    /**
     * 圈子详情
     *
     * @param params 请求参数
     */
    @POST("/v2/societies/societies-info")
    @FormUrlEncoded
    Observable<BaseResponse<ClubDetail>> getClubDetail(@FieldMap Map<String, Object> params);
}
