/*
 * Declares the welfare, level and index endpoints as a Retrofit service. The welfare calls cover
 * listing, detail, tasks, applying, submitting and tracking claims, lottery and showing results,
 * points and new or level rewards. The level calls return level and help data, and the index calls
 * return interest, school and area data. Every method is a form-encoded POST taking one parameter
 * map whose entries become form fields. Each returns an Observable of BaseResponse wrapping the
 * typed payload. The interface holds no state, and nothing in it enforces an order between the
 * task, apply and receive calls.
 */
package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.FreeGoodsDetail;
import com.alsarex.brand.garromex.entity.FreeHomeData;
import com.alsarex.brand.garromex.entity.IxleNixData;
import com.alsarex.brand.garromex.entity.FreeTaskDetail;
import com.alsarex.brand.garromex.entity.FreeTaskGoodsInfo;
import com.alsarex.brand.garromex.entity.InterestData;
import com.alsarex.brand.garromex.entity.JoinData;
import com.alsarex.brand.garromex.entity.LevelData;
import com.alsarex.brand.garromex.entity.ProvinceBean;
import com.alsarex.brand.garromex.entity.ReceiveData;
import com.alsarex.brand.garromex.entity.SchoolBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Payload types are shared across endpoints. FreeHomeData comes back from the home, hot, new and
 * point lists. FreeTaskDetail comes back from both task-info and receive-info. IxleNixData comes
 * back from user-list, lottery-info and shaiwu-status. LevelData comes back from all three levels
 * calls. getSchoolList and getProvinceList declare a List payload, so their data field must arrive
 * as a JSON array for Gson to parse it. Calls typed with Object only report a status.
 */
public interface WelfareApi {

    /**
     * 福利首页
     * @param params 请求参数
     */
    @POST("/v2/welfare/index")
    @FormUrlEncoded
    Observable<BaseResponse<FreeHomeData>> getWelfareHome(@FieldMap Map<String, Object> params);

    /**
     * 热门福利列表
     * @param params 请求参数
     */
    @POST("/v2/welfare/hot-list")
    @FormUrlEncoded
    Observable<BaseResponse<FreeHomeData>> getHotWelfare(@FieldMap Map<String, Object> params);

    /**
     * 福利详情
     * @param params 请求参数
     */
    @POST("/v2/welfare/info")
    @FormUrlEncoded
    Observable<BaseResponse<FreeGoodsDetail>> getWelfareDetail(@FieldMap Map<String, Object> params);

    /**
     * 已申领列表
     * @param params 请求参数
     */
    @POST("/v2/welfare/user-list")
    @FormUrlEncoded
    Observable<BaseResponse<IxleNixData>> getWelfareUserList(@FieldMap Map<String, Object> params);

    /**
     * 任务详情
     * @param params 请求参数
     */
    @POST("/v2/welfare/task-info")
    @FormUrlEncoded
    Observable<BaseResponse<FreeTaskDetail>> getTaskDetail(@FieldMap Map<String, Object> params);

    /**
     * 任务项完成
     * @param params 请求参数
     */
    @POST("/v2/welfare/click-task")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> clickTask(@FieldMap Map<String, Object> params);

    /**
     * 申请福利
     * @param params 请求参数
     */
    @POST("/v2/welfare/user-apply")
    @FormUrlEncoded
    Observable<BaseResponse<FreeTaskGoodsInfo>> applyWelfare(@FieldMap Map<String, Object> params);

    /**
     * 申请提交
     * @param params 请求参数
     */
    @POST("/v2/welfare/receive-welfare")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> receiveWelfare(@FieldMap Map<String, Object> params);

    /**
     * 申请预览
     * @param params 请求参数
     */
    @POST("/v2/welfare/receive-info")
    @FormUrlEncoded
    Observable<BaseResponse<FreeTaskDetail>> getReceiveTaskInfo(@FieldMap Map<String, Object> params);

    /**
     * 中奖信息
     * @param params 请求参数
     */
    @POST("/v2/welfare/lottery-info")
    @FormUrlEncoded
    Observable<BaseResponse<IxleNixData>> getLotteryInfo(@FieldMap Map<String, Object> params);

    /**
     * 申请进度
     * @param params 请求参数
     */
    @POST("/v2/welfare/user-receive-info")
    @FormUrlEncoded
    Observable<BaseResponse<ReceiveData>> getReceiveInfo(@FieldMap Map<String, Object> params);

    /**
     * 加入福利
     * @param params 请求参数
     */
    @POST("/v2/welfare/join-welfare")
    @FormUrlEncoded
    Observable<BaseResponse<JoinData>> joinWelfare(@FieldMap Map<String, Object> params);

    /**
     * 申请发放积分
     * @param params 请求参数
     */
    @POST("/v2/welfare/user-receive-point-one")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> receivePoint(@FieldMap Map<String, Object> params);

    /**
     * 晒物状态
     * @param params 请求参数
     */
    @POST("/v2/welfare/shaiwu-status")
    @FormUrlEncoded
    Observable<BaseResponse<IxleNixData>> getShaiwuStatus(@FieldMap Map<String, Object> params);

    /**
     * 等级信息
     * @param params 请求参数
     */
    @POST("/v2/levels/index")
    @FormUrlEncoded
    Observable<BaseResponse<LevelData>> getLevelIndex(@FieldMap Map<String, Object> params);

    /**
     * 帮助信息
     * @param params 请求参数
     */
    @POST("/v2/levels/help")
    @FormUrlEncoded
    Observable<BaseResponse<LevelData>> getLevelHelp(@FieldMap Map<String, Object> params);

    /**
     * 用户等级列表
     * @param params 请求参数
     */
    @POST("/v2/levels/user-list")
    @FormUrlEncoded
    Observable<BaseResponse<LevelData>> getLevelUserList(@FieldMap Map<String, Object> params);

    /**
     * 兴趣数据
     * @param params 请求参数
     */
    @POST("/v2/index/interest")
    @FormUrlEncoded
    Observable<BaseResponse<InterestData>> getInterestData(@FieldMap Map<String, Object> params);

    /**
     * 获取学校列表
     * @param params 请求参数
     */
    @POST("/v2/index/all-school")
    @FormUrlEncoded
    Observable<BaseResponse<List<SchoolBean>>> getSchoolList(@FieldMap Map<String, Object> params);
    /**
     * 省级地区列表
     * @param params 请求参数
     */
    @POST("/v2/index/all-area")
    @FormUrlEncoded
    Observable<BaseResponse<List<ProvinceBean>>> getProvinceList(@FieldMap Map<String, Object> params);
    /**
     * 领取新福利
     * @param params 请求参数
     */
    @POST("/v2/welfare/get-new-welfare")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getNewWelfare(@FieldMap Map<String, Object> params);

    /**
     * 新福利列表
     * @param params 请求参数
     */
    @POST("/v2/welfare/new-list")
    @FormUrlEncoded
    Observable<BaseResponse<FreeHomeData>> getNewWelfareList(@FieldMap Map<String, Object> params);

    /**
     * 领取等级福利
     * @param params 请求参数
     */
    @POST("/v2/welfare/get-level-welfare")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> getLevelWelfare(@FieldMap Map<String, Object> params);

    /**
     * 积分福利列表
     * @param params 请求参数
     */
    @POST("/v2/welfare/point-one-list")
    @FormUrlEncoded
    Observable<BaseResponse<FreeHomeData>> getPointWelfareList(@FieldMap Map<String, Object> params);
}
