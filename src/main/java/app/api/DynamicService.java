/*
 * Declares Retrofit endpoints for organization, user-dynamic, society and word-topic data; each
 * method sends its map as form-encoded POST fields and returns an Observable of the reply wrapped
 * in BaseResponse.
 */
package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.PostDynamicData;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DynamicService {
    /**
     * 动态服务相关
     */
    @FormUrlEncoded
    @POST("/v2/organization/select-organization")
    Observable<BaseResponse<PostDynamicData>> selectOrganization(@FieldMap Map<String, Object> params);
    /**
     * The payload type is Object, so callers get this data untyped and must read it themselves.
     */
    @FormUrlEncoded
    @POST("/v2/dynamic/user-dynamic")
    Observable<BaseResponse<Object>> getUserDynamic(@FieldMap Map<String, Object> params);
    /**
     * 描述:关联协会动态接口
     **/
    @FormUrlEncoded
    @POST("/v2/societies/publish-societies")
    Observable<BaseResponse<PostDynamicData>> publishSocieties(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/wordtopic/list")
    Observable<BaseResponse<PostDynamicData>> getWordTopicList(@FieldMap Map<String, Object> params);

}
