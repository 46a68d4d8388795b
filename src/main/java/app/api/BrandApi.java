package app.api;

import com.alsarex.brand.garromex.entity.BaseResponse;
import com.alsarex.brand.garromex.entity.GoodsDetailData;
import com.alsarex.brand.garromex.entity.GoodsListData;
import com.alsarex.brand.garromex.entity.SdCateData;
import com.alsarex.brand.garromex.entity.SdGoodsGroup;
import com.alsarex.brand.garromex.entity.SdpBrandHomeData;
import com.alsarex.brand.garromex.entity.SdpBrandListData;
import com.alsarex.brand.garromex.entity.SdpBrandStoryData;
import com.alsarex.brand.garromex.entity.SdpHomeData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 品牌相关接口
 */
public interface BrandApi {
    /**
     * 我的品牌列表
     *
     * @param params 请求参数
     */
    @POST("/v2/organization/my-list")
    @FormUrlEncoded
    Observable<BaseResponse<SdpBrandListData>> getMyBrandList(@FieldMap Map<String, Object> params);

    /**
     * 推荐品牌列表
     *
     * @param params 请求参数
     */
    @POST("/v2/organization/hot-list")
    @FormUrlEncoded
    Observable<BaseResponse<SdpBrandListData>> getHotBrandList(@FieldMap Map<String, Object> params);

    /**
     * 品牌首页
     *
     * @param params 请求参数
     */
    @POST("/v2/organization/index")
    @FormUrlEncoded
    Observable<BaseResponse<SdpHomeData>> getBrandHome(@FieldMap Map<String, Object> params);

    /**
     * 品牌信息
     *
     * @param params 请求参数
     */
    @POST("/v2/organization/info")
    @FormUrlEncoded
    Observable<BaseResponse<SdpBrandHomeData>> getBrandInfo(@FieldMap Map<String, Object> params);

    /**
     * 品牌商品列表
     */
    @POST("/v2/organization/good-list")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsListData>> getBrandGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 品牌商品详情
     */
    @POST("/v2/organization/good-info")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsDetailData>> getBrandGoodsDetail(@FieldMap Map<String, Object> params);

    /**
     * 品牌文章列表
     */
    @POST("/v2/organization/news-list")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsListData>> getBrandNews(@FieldMap Map<String, Object> params);

    /**
     * 品牌文章详情
     */
    @POST("/v2/organization/news-info")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsDetailData>> getBrandNewsDetail(@FieldMap Map<String, Object> params);

    /**
     * 品牌故事
     */
    @POST("/v2/organization/desc")
    @FormUrlEncoded
    Observable<BaseResponse<SdpBrandStoryData>> getBrandStory(@FieldMap Map<String, Object> params);

    /**
     * 点击加入品牌
     */
    @POST("/v2/organization/join-organization")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> joinBrand(@FieldMap Map<String, Object> params);

    /**
     * 试多点列表
     */
    @POST("/v2/shiduodian/index")
    @FormUrlEncoded
    Observable<BaseResponse<List<SdGoodsGroup>>> getGoodsHome(@FieldMap Map<String, Object> params);

    /**
     * 试多点分类
     */
    @POST("/v2/shiduodian/type-list")
    @FormUrlEncoded
    Observable<BaseResponse<SdCateData>> getGoodsCategories(@FieldMap Map<String, Object> params);

    /**
     * 试多点商品列表
     */
    @POST("/v2/shiduodian/good-list")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsListData>> getGoodsList(@FieldMap Map<String, Object> params);

    /**
     * 试多点商品详情
     */
    @POST("/v2/shiduodian/good-info")
    @FormUrlEncoded
    Observable<BaseResponse<GoodsDetailData>> getGoodsDetail(@FieldMap Map<String, Object> params);

    /**
     * 商品喜欢
     */
    @POST("/v2/shiduodian/user-like")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> likeGoods(@FieldMap Map<String, Object> params);
}
