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

import k0.c.d_2;
import k0.c.e;
import k0.c.o;

public interface CommunityApi {

    /**
     * 发现精选列表
     *
     * @param params 请求参数
     */
    @o("/v2/api-dynamic/dynamic-index-list")
    @e
    Observable<BaseResponse<RecommendBean>> getDynamicIndex(@d_2 Map<String, Object> params);

    /**
     * 圈子关注列表
     *
     * @param params 请求参数
     */
    @o("/v2/societies/follows")
    @e
    Observable<BaseResponse<RecommendBean>> getFollowedClubs(@d_2 Map<String, Object> params);

    /**
     * 发表评论
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-comment")
    @e
    Observable<BaseResponse<CommentInfo>> getUserComments(@d_2 Map<String, Object> params);

    /**
     * 收藏列表
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-collect-list")
    @e
    Observable<BaseResponse<RecommendBean>> getCollectedDynamics(@d_2 Map<String, Object> params);

    /**
     * 收藏动态
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-collect")
    @e
    Observable<BaseResponse<Object>> collectDynamic(@d_2 Map<String, Object> params);

    /**
     * 举报动态
     *
     * @param params 请求参数
     */
    @o(" /v2/dynamic/user-report")
    @e
    Observable<BaseResponse<Object>> reportDynamic(@d_2 Map<String, Object> params);

    /**
     * 关注用户
     *
     * @param params 请求参数
     */
    @o("/v2/user/attention-user")
    @e
    Observable<BaseResponse<Object>> followUser(@d_2 Map<String, Object> params);

    /**
     * 点赞动态
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-like")
    @e
    Observable<BaseResponse<Object>> likeDynamic(@d_2 Map<String, Object> params);

    /**
     * 用户信息
     *
     * @param params 请求参数
     */
    @o("/v2/user/show-userinfo")
    @e
    Observable<BaseResponse<UserHomeInfoBean>> getUserHomeInfo(@d_2 Map<String, Object> params);

    /**
     * 圈子广场
     *
     * @param params 请求参数
     */
    @o("/v2/societies/square")
    @e
    Observable<BaseResponse<SquareClubBean>> getClubSquare(@d_2 Map<String, Object> params);

    /**
     * 圈子列表
     *
     * @param params 请求参数
     */
    @o("/v2/societies/societies-list")
    @e
    Observable<BaseResponse<ClubBean>> getClubList(@d_2 Map<String, Object> params);

    /**
     * 屏蔽用户
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/shield-user")
    @e
    Observable<BaseResponse<Object>> blockUser(@d_2 Map<String, Object> params);

    /**
     * 投诉原因列表
     *
     * @param params 请求参数
     */
    @o("/v2/societies/report-list")
    @e
    Observable<BaseResponse<ReportListBean>> getClubReportList(@d_2 Map<String, Object> params);

    /**
     * 用户动态
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-dynamic-list")
    @e
    Observable<BaseResponse<RecommendBean>> getUserDynamics(@d_2 Map<String, Object> params);

    /**
     * 未读消息状态
     *
     * @param params 请求参数
     */
    @o("/v2/msg/get-noread-msg")
    @e
    Observable<BaseResponse<HasMessageBean>> getUnreadMessageStatus(@d_2 Map<String, Object> params);

    /**
     * 消息列表
     *
     * @param params 请求参数
     */
    @o("/v2/msg/list")
    @e
    Observable<BaseResponse<MessageBean>> getMessageList(@d_2 Map<String, Object> params);

    /**
     * 子评论列表
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/child-list")
    @e
    Observable<BaseResponse<CommentChildBean>> getChildComments(@d_2 Map<String, Object> params);

    /**
     * 删除动态
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/del-dynamic")
    @e
    Observable<BaseResponse<Object>> deleteDynamic(@d_2 Map<String, Object> params);

    /**
     * 用户加入的圈子
     *
     * @param params 请求参数
     */
    @o("/v2/societies/user-societies")
    @e
    Observable<BaseResponse<UserHomeClubBean>> getUserClubs(@d_2 Map<String, Object> params);

    /**
     * 圈子首页
     *
     * @param params 请求参数
     */
    @o("/v2/societies/index")
    @e
    Observable<BaseResponse<RecommendBean>> getClubHome(@d_2 Map<String, Object> params);

    /**
     * 加入圈子
     *
     * @param params 请求参数
     */
    @o("/v2/societies/join-societies")
    @e
    Observable<BaseResponse<Object>> joinClub(@d_2 Map<String, Object> params);

    /**
     * 动态详情
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/dynamic-info")
    @e
    Observable<BaseResponse<DynamicListBean>> getDynamicDetail(@d_2 Map<String, Object> params);

    /**
     * 标记单条消息已读
     *
     * @param params 请求参数
     */
    @o("/v2/msg/read-msg")
    @e
    Observable<BaseResponse<Object>> markMessageRead(@d_2 Map<String, Object> params);

    /**
     * 评论列表
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/comment-list")
    @e
    Observable<BaseResponse<CommentBean>> getCommentList(@d_2 Map<String, Object> params);

    /**
     * 圈子成员
     *
     * @param params 请求参数
     */
    @o("/v2/societies/user-list")
    @e
    Observable<BaseResponse<ClubMemberBean>> getClubMembers(@d_2 Map<String, Object> params);

    /**
     * 话题详情
     *
     * @param params 请求参数
     */
    @o("/v2/wordtopic/details")
    @e
    Observable<BaseResponse<TopicHomeBean>> getTopicDetail(@d_2 Map<String, Object> params);

    /**
     * 分享动态
     *
     * @param params 请求参数
     */
    @o("/v2/dynamic/user-share")
    @e
    Observable<BaseResponse<Object>> shareDynamic(@d_2 Map<String, Object> params);

    /**
     * 标记全部消息已读
     *
     * @param params 请求参数
     */
    @o("/v2/msg/read-all-msg")
    @e
    Observable<BaseResponse<Object>> markAllMessagesRead(@d_2 Map<String, Object> params);

    /**
     * 圈子详情
     *
     * @param params 请求参数
     */
    @o("/v2/societies/societies-info")
    @e
    Observable<BaseResponse<ClubDetail>> getClubDetail(@d_2 Map<String, Object> params);
}
