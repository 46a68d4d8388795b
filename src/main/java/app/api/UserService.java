/*
 * Declares the Retrofit endpoints for account and user operations: login, WeChat login and
 * binding, profile, follows, withdrawals, addresses, Alipay binding, the blocklist and sign-in.
 * Each method posts its parameter map as form-encoded fields. Each path starts with a slash, so
 * Retrofit resolves it against the host root of the base URL. Each call returns an Observable of a
 * BaseResponse, and the request is only sent once that Observable is subscribed.
 */
package app.api;

import com.alsarex.brand.garromex.entity.AddressBean;
import com.alsarex.brand.garromex.entity.AddressData;
import com.alsarex.brand.garromex.entity.AttentionPageBean;
import com.alsarex.brand.garromex.entity.AuthSuccessData;
import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.BlackListPageBean;
import com.alsarex.brand.garromex.entity.UserBean;
import com.alsarex.brand.garromex.entity.WithdrawListBean;
import com.alsarex.brand.garromex.entity.ZfbBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户服务相关
 **/
public interface UserService {

    /**
     * The code request goes through the index path rather than a user path, and only the status
     * comes back because the payload is Object.
     */
    @FormUrlEncoded
    @POST("/v2/index/send-code")
    Observable<BaseResponse<Object>> sendCode(@FieldMap Map<String, Object> params);

    /**
     * manualAuth and authenticate call different paths, but both yield AuthSuccessData.
     */
    @FormUrlEncoded
    @POST("/v2/user/manual-auth")
    Observable<BaseResponse<AuthSuccessData>> manualAuth(@FieldMap Map<String, Object> params);
    /**
     * Login, WeChat login, WeChat binding and phone binding all return a UserBean, so one
     * ResponseObserver<UserBean> such as LoginCallback can handle any of them.
     */
    @FormUrlEncoded
    @POST("/v2/user/app-login")
    Observable<BaseResponse<UserBean>> login(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/app-wx-login")
    Observable<BaseResponse<UserBean>> wxLogin(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/app-bind-wx")
    Observable<BaseResponse<UserBean>> bindWx(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/app-clear-wx")
    Observable<BaseResponse<Object>> unbindWx(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/save-userinfo")
    Observable<BaseResponse<Object>> saveUserInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/get-userinfo")
    Observable<BaseResponse<UserBean>> getUserInfo(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/attention-user")
    Observable<BaseResponse<Object>> followUser(@FieldMap Map<String, Object> params);
    /**
     * withdraw returns no typed data; the record list comes only from getWithdrawList.
     */
    @FormUrlEncoded
    @POST("/v2/user/withdraw")
    Observable<BaseResponse<Object>> withdraw(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/withdraw-list")
    Observable<BaseResponse<WithdrawListBean>> getWithdrawList(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/user-address")
    Observable<BaseResponse<AddressData>> getAddressList(@FieldMap Map<String, Object> params);
    /**
     * Saving returns the single stored AddressBean, while getAddressList returns an AddressData.
     */
    @FormUrlEncoded
    @POST("/v2/user/save-address")
    Observable<BaseResponse<AddressBean>> saveAddress(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/del-address")
    Observable<BaseResponse<Object>> deleteAddress(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/attention-user-list")
    Observable<BaseResponse<AttentionPageBean>> getAttentionList(@FieldMap Map<String, Object> params);
    /**
     * Alipay binding is split into two calls, and only this one returns a typed ZfbBean.
     */
    @FormUrlEncoded
    @POST("/v2/user/bind-zfb")
    Observable<BaseResponse<ZfbBean>> bindAlipay(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/bind-zfb-auth")
    Observable<BaseResponse<Object>> bindAlipayAuth(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/app-bind-phone")
    Observable<BaseResponse<UserBean>> bindPhone(@FieldMap Map<String, Object> params);
    /**
     * These two blocklist calls are declared here but sit under /v2/dynamic.
     */
    @FormUrlEncoded
    @POST("/v2/dynamic/shield-user-list")
    Observable<BaseResponse<BlackListPageBean>> getBlackList(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/dynamic/quit-shield-user")
    Observable<BaseResponse<Object>> unblockUser(@FieldMap Map<String, Object> params);
    @FormUrlEncoded
    @POST("/v2/user/authenticate")
    Observable<BaseResponse<AuthSuccessData>> authenticate(@FieldMap Map<String, Object> params);
    /**
     * This path has no /v2 segment, unlike every other endpoint in this interface.
     */
    @FormUrlEncoded
    @POST("/user/bind-share-code")
    Observable<BaseResponse<Object>> bindShareCode(@FieldMap Map<String, Object> params);
    /**
     * 标题: 签到接口
     **/
    @FormUrlEncoded
    @POST("/v2/levels/user-sign")
    Observable<BaseResponse<Object>> signIn(@FieldMap Map<String, Object>params);

}
