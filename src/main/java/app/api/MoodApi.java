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

import k0.c.d_2;
import k0.c.e;
import k0.c.o;

public interface MoodApi {

    /**
     * 心情每日列表
     *
     * @param params 请求参数
     */
    @o("/v2/mood/day")
    @e
    Observable<BaseResponse<MoodDayBean>> getMoodDay(@d_2 Map<String, Object> params);

    /**
     * 心情每月列表
     *
     * @param params 请求参数
     */
    @o("/v2/mood/month")
    @e
    Observable<BaseResponse<MoodBean>> getMoodMonth(@d_2 Map<String, Object> params);

    /**
     * 心情点赞
     *
     * @param params 请求参数
     */
    @o("/v2/mood/fabulous")
    @e
    Observable<BaseResponse<Object>> likeMood(@d_2 Map<String, Object> params);

    /**
     * 心情话题
     *
     * @param params 请求参数
     */
    @o("/v2/mood/mood")
    @e
    Observable<BaseResponse<MoodTopicBean>> getMoodTopic(@d_2 Map<String, Object> params);

    /**
     * 记录心情
     *
     * @param params 请求参数
     */
    @o("/v2/mood/add")
    @e
    Observable<BaseResponse<MoodPostBean>> addMood(@d_2 Map<String, Object> params);

    /**
     * 心情详情
     *
     * @param params 请求参数
     */
    @o("/v2/mood/mood-details")
    @e
    Observable<BaseResponse<MoodRecordBean>> getMoodDetail(@d_2 Map<String, Object> params);

    /**
     * 发表心情评论
     *
     * @param params 请求参数
     */
    @o("/v2/mood-comment/comment")
    @e
    Observable<BaseResponse<CommentInfo>> postMoodComment(@d_2 Map<String, Object> params);

    /**
     * 心情评论列表
     *
     * @param params 请求参数
     */
    @o("/v2/mood-comment/list")
    @e
    Observable<BaseResponse<CommentBean>> getMoodCommentList(@d_2 Map<String, Object> params);

    /**
     * 心情评论-子评论
     *
     * @param params 请求参数
     */
    @o("/v2/mood-comment/details")
    @e
    Observable<BaseResponse<CommentChildBean>> getMoodCommentDetail(@d_2 Map<String, Object> params);

    /**
     * 心情 strick
     *
     * @param params 请求参数
     */
    @o("/v2/mood/strick")
    @e
    Observable<BaseResponse<Object>> strikeMood(@d_2 Map<String, Object> params);

    /**
     * 心情图标列表
     *
     * @param params 请求参数
     */
    @o("/v2/mood/icon")
    @e
    Observable<BaseResponse<MoodAllBean>> getMoodIcons(@d_2 Map<String, Object> params);

    /**
     * 心情图标详情
     *
     * @param params 请求参数
     */
    @o("/v2/mood/icon-details")
    @e
    Observable<BaseResponse<MoodDetailBean>> getMoodIconDetail(@d_2 Map<String, Object> params);
}
