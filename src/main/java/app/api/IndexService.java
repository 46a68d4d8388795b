/*
 * Declares two Retrofit form-POST endpoints under /v2/index, one for feedback and one for ad info,
 * each returning a BaseResponse-wrapped Observable.
 */
package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.MineAdBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexService {
    /**
     * 首页服务相关
     */
    //描述:意见反馈接口
    @FormUrlEncoded
    @POST("/v2/index/opinion")
    Observable<BaseResponse<Object>> submitOpinion(@FieldMap Map<String, Object> params);
    /**
     * 标题: 获取广告信息接口
    **/
    @FormUrlEncoded
    @POST("/v2/index/ad-info")
    Observable<BaseResponse<MineAdBean>> getAdInfo(@FieldMap Map<String, Object>params);

}
