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

import k0.c.d_2;
import k0.c.e;
import k0.c.o;

public interface WelfareApi {

    /**
     * 福利首页
     * @param params 请求参数
     */
    @o("/v2/welfare/index")
    @e
    Observable<BaseResponse<FreeHomeData>> getWelfareHome(@d_2 Map<String, Object> params);

    /**
     * 热门福利列表
     * @param params 请求参数
     */
    @o("/v2/welfare/hot-list")
    @e
    Observable<BaseResponse<FreeHomeData>> getHotWelfare(@d_2 Map<String, Object> params);

    /**
     * 福利详情
     * @param params 请求参数
     */
    @o("/v2/welfare/info")
    @e
    Observable<BaseResponse<FreeGoodsDetail>> getWelfareDetail(@d_2 Map<String, Object> params);

    /**
     * 已申领列表
     * @param params 请求参数
     */
    @o("/v2/welfare/user-list")
    @e
    Observable<BaseResponse<IxleNixData>> getWelfareUserList(@d_2 Map<String, Object> params);

    /**
     * 任务详情
     * @param params 请求参数
     */
    @o("/v2/welfare/task-info")
    @e
    Observable<BaseResponse<FreeTaskDetail>> getTaskDetail(@d_2 Map<String, Object> params);

    /**
     * 任务项完成
     * @param params 请求参数
     */
    @o("/v2/welfare/click-task")
    @e
    Observable<BaseResponse<Object>> clickTask(@d_2 Map<String, Object> params);

    /**
     * 申请福利
     * @param params 请求参数
     */
    @o("/v2/welfare/user-apply")
    @e
    Observable<BaseResponse<FreeTaskGoodsInfo>> applyWelfare(@d_2 Map<String, Object> params);

    /**
     * 申请提交
     * @param params 请求参数
     */
    @o("/v2/welfare/receive-welfare")
    @e
    Observable<BaseResponse<Object>> receiveWelfare(@d_2 Map<String, Object> params);

    /**
     * 申请预览
     * @param params 请求参数
     */
    @o("/v2/welfare/receive-info")
    @e
    Observable<BaseResponse<FreeTaskDetail>> getReceiveTaskInfo(@d_2 Map<String, Object> params);

    /**
     * 中奖信息
     * @param params 请求参数
     */
    @o("/v2/welfare/lottery-info")
    @e
    Observable<BaseResponse<IxleNixData>> getLotteryInfo(@d_2 Map<String, Object> params);

    /**
     * 申请进度
     * @param params 请求参数
     */
    @o("/v2/welfare/user-receive-info")
    @e
    Observable<BaseResponse<ReceiveData>> getReceiveInfo(@d_2 Map<String, Object> params);

    /**
     * 加入福利
     * @param params 请求参数
     */
    @o("/v2/welfare/join-welfare")
    @e
    Observable<BaseResponse<JoinData>> joinWelfare(@d_2 Map<String, Object> params);

    /**
     * 申请发放积分
     * @param params 请求参数
     */
    @o("/v2/welfare/user-receive-point-one")
    @e
    Observable<BaseResponse<Object>> receivePoint(@d_2 Map<String, Object> params);

    /**
     * 晒物状态
     * @param params 请求参数
     */
    @o("/v2/welfare/shaiwu-status")
    @e
    Observable<BaseResponse<IxleNixData>> getShaiwuStatus(@d_2 Map<String, Object> params);

    /**
     * 等级信息
     * @param params 请求参数
     */
    @o("/v2/levels/index")
    @e
    Observable<BaseResponse<LevelData>> getLevelIndex(@d_2 Map<String, Object> params);

    /**
     * 帮助信息
     * @param params 请求参数
     */
    @o("/v2/levels/help")
    @e
    Observable<BaseResponse<LevelData>> getLevelHelp(@d_2 Map<String, Object> params);

    /**
     * 用户等级列表
     * @param params 请求参数
     */
    @o("/v2/levels/user-list")
    @e
    Observable<BaseResponse<LevelData>> getLevelUserList(@d_2 Map<String, Object> params);

    /**
     * 兴趣数据
     * @param params 请求参数
     */
    @o("/v2/index/interest")
    @e
    Observable<BaseResponse<InterestData>> getInterestData(@d_2 Map<String, Object> params);

    /**
     * 获取学校列表
     * @param params 请求参数
     */
    @o("/v2/index/all-school")
    @e
    Observable<BaseResponse<List<SchoolBean>>> getSchoolList(@d_2 Map<String, Object> params);
    /**
     * 省级地区列表
     * @param params 请求参数
     */
    @o("/v2/index/all-area")
    @e
    Observable<BaseResponse<List<ProvinceBean>>> getProvinceList(@d_2 Map<String, Object> params);
    /**
     * 领取新福利
     * @param params 请求参数
     */
    @o("/v2/welfare/get-new-welfare")
    @e
    Observable<BaseResponse<Object>> getNewWelfare(@d_2 Map<String, Object> params);

    /**
     * 新福利列表
     * @param params 请求参数
     */
    @o("/v2/welfare/new-list")
    @e
    Observable<BaseResponse<FreeHomeData>> getNewWelfareList(@d_2 Map<String, Object> params);

    /**
     * 领取等级福利
     * @param params 请求参数
     */
    @o("/v2/welfare/get-level-welfare")
    @e
    Observable<BaseResponse<Object>> getLevelWelfare(@d_2 Map<String, Object> params);

    /**
     * 积分福利列表
     * @param params 请求参数
     */
    @o("/v2/welfare/point-one-list")
    @e
    Observable<BaseResponse<FreeHomeData>> getPointWelfareList(@d_2 Map<String, Object> params);
}
