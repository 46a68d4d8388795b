/*
 * Declares the mood endpoints as a Retrofit service, split between the /v2/mood group and the
 * /v2/mood-comment group. The /v2/mood calls cover daily and monthly records, topics, adding a
 * mood, details, likes, icons and the strick call. The /v2/mood-comment calls post comments and
 * list them. Each method is a form-encoded POST whose map entries become form fields, and each
 * returns an Observable of BaseResponse with the typed payload. The methods hold no state and
 * impose no call order.
 */
package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.CommentBean;
import com.alsarex.brand.garromex.entity.CommentChildBean;
import com.alsarex.brand.garromex.entity.CommentInfo;
import com.alsarex.brand.garromex.entity.MoodAllBean;
import com.alsarex.brand.garromex.entity.MoodBean;
import com.alsarex.brand.garromex.entity.MoodDayBean;
import com.alsarex.brand.garromex.entity.MoodDetailBean;
import com.alsarex.brand.garromex.entity.MoodPostBean;
import com.alsarex.brand.garromex.entity.MoodRecordBean;
import com.alsarex.brand.garromex.entity.MoodTopicBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Mood comments reuse the community comment models, CommentInfo for a posted comment, CommentBean
 * for a list and CommentChildBean for replies, so the same comment parsing serves both features.
 * Calls that return BaseResponse of Object, such as likeMood, likeComment and strikeMood, only
 * report a status.
 */
public interface MoodApi {

    /**
     * 心情每日列表
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/day")
    @FormUrlEncoded
    Observable<BaseResponse<MoodDayBean>> getMoodDay(@FieldMap Map<String, Object> params);

    /**
     * 心情每月列表
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/month")
    @FormUrlEncoded
    Observable<BaseResponse<MoodBean>> getMoodMonth(@FieldMap Map<String, Object> params);

    /**
     * 心情点赞
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/fabulous")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> likeMood(@FieldMap Map<String, Object> params);

    /**
     * 心情评论点赞
     *
     * @param params 请求参数: commentid, islike ("1" 点赞, 其他取消)
     */
    @POST("/v2/mood/comment-fabulous")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> likeComment(@FieldMap Map<String, Object> params);

    /**
     * 心情话题
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/mood")
    @FormUrlEncoded
    Observable<BaseResponse<MoodTopicBean>> getMoodTopic(@FieldMap Map<String, Object> params);

    /**
     * 记录心情
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/add")
    @FormUrlEncoded
    Observable<BaseResponse<MoodPostBean>> addMood(@FieldMap Map<String, Object> params);

    /**
     * 心情详情
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/mood-details")
    @FormUrlEncoded
    Observable<BaseResponse<MoodRecordBean>> getMoodDetail(@FieldMap Map<String, Object> params);

    /**
     * 发表心情评论
     *
     * @param params 请求参数
     */
    @POST("/v2/mood-comment/comment")
    @FormUrlEncoded
    Observable<BaseResponse<CommentInfo>> postMoodComment(@FieldMap Map<String, Object> params);

    /**
     * 心情评论列表
     *
     * @param params 请求参数
     */
    @POST("/v2/mood-comment/list")
    @FormUrlEncoded
    Observable<BaseResponse<CommentBean>> getMoodCommentList(@FieldMap Map<String, Object> params);

    /**
     * 心情评论-子评论
     *
     * @param params 请求参数
     */
    @POST("/v2/mood-comment/details")
    @FormUrlEncoded
    Observable<BaseResponse<CommentChildBean>> getMoodCommentDetail(@FieldMap Map<String, Object> params);

    /**
     * 心情 strick
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/strick")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> strikeMood(@FieldMap Map<String, Object> params);

    /**
     * 心情图标列表
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/icon")
    @FormUrlEncoded
    Observable<BaseResponse<MoodAllBean>> getMoodIcons(@FieldMap Map<String, Object> params);

    /**
     * 心情图标详情
     *
     * @param params 请求参数
     */
    @POST("/v2/mood/icon-details")
    @FormUrlEncoded
    Observable<BaseResponse<MoodDetailBean>> getMoodIconDetail(@FieldMap Map<String, Object> params);
}
