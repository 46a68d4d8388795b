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

import k0.c.d_2;
import k0.c.e;
import k0.c.o;

/**
 * 品牌相关接口
 */
public interface BrandApi {
    /**
     * 我的品牌列表
     *
     * @param params 请求参数
     */
    @o("/v2/organization/my-list")
    @e
    Observable<BaseResponse<SdpBrandListData>> getMyBrandList(@d_2 Map<String, Object> params);

    /**
     * 推荐品牌列表
     *
     * @param params 请求参数
     */
    @o("/v2/organization/hot-list")
    @e
    Observable<BaseResponse<SdpBrandListData>> getHotBrandList(@d_2 Map<String, Object> params);

    /**
     * 品牌首页
     *
     * @param params 请求参数
     */
    @o("/v2/organization/index")
    @e
    Observable<BaseResponse<SdpHomeData>> getBrandHome(@d_2 Map<String, Object> params);

    /**
     * 品牌信息
     *
     * @param params 请求参数
     */
    @o("/v2/organization/info")
    @e
    Observable<BaseResponse<SdpBrandHomeData>> getBrandInfo(@d_2 Map<String, Object> params);

    /**
     * 品牌商品列表
     */
    @o("/v2/organization/good-list")
    @e
    Observable<BaseResponse<GoodsListData>> getBrandGoodsList(@d_2 Map<String, Object> params);

    /**
     * 品牌商品详情
     */
    @o("/v2/organization/good-info")
    @e
    Observable<BaseResponse<GoodsDetailData>> getBrandGoodsDetail(@d_2 Map<String, Object> params);

    /**
     * 品牌文章列表
     */
    @o("/v2/organization/news-list")
    @e
    Observable<BaseResponse<GoodsListData>> getBrandNews(@d_2 Map<String, Object> params);

    /**
     * 品牌文章详情
     */
    @o("/v2/organization/news-info")
    @e
    Observable<BaseResponse<GoodsDetailData>> getBrandNewsDetail(@d_2 Map<String, Object> params);

    /**
     * 品牌故事
     */
    @o("/v2/organization/desc")
    @e
    Observable<BaseResponse<SdpBrandStoryData>> getBrandStory(@d_2 Map<String, Object> params);

    /**
     * 点击加入品牌
     */
    @o("/v2/organization/join-organization")
    @e
    Observable<BaseResponse<Object>> joinBrand(@d_2 Map<String, Object> params);

    /**
     * 试多点列表
     */
    @o("/v2/shiduodian/index")
    @e
    Observable<BaseResponse<List<SdGoodsGroup>>> getGoodsHome(@d_2 Map<String, Object> params);

    /**
     * 试多点分类
     */
    @o("/v2/shiduodian/type-list")
    @e
    Observable<BaseResponse<SdCateData>> getGoodsCategories(@d_2 Map<String, Object> params);

    /**
     * 试多点商品列表
     */
    @o("/v2/shiduodian/good-list")
    @e
    Observable<BaseResponse<GoodsListData>> getGoodsList(@d_2 Map<String, Object> params);

    /**
     * 试多点商品详情
     */
    @o("/v2/shiduodian/good-info")
    @e
    Observable<BaseResponse<GoodsDetailData>> getGoodsDetail(@d_2 Map<String, Object> params);

    /**
     * 商品喜欢
     */
    @o("/v2/shiduodian/user-like")
    @e
    Observable<BaseResponse<Object>> likeGoods(@d_2 Map<String, Object> params);
}
