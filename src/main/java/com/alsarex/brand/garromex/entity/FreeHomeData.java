/*
 * Holds the free-goods home response: hot and past lists, the newest single entry, a zero-price
 * list, an untyped list and ads.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class FreeHomeData {

    public List<FreeGoodsListBean> hot_list;   //好物推荐
    public List<FreeGoodsListBean> new_list;   //往期回顾
    public FreeGoodsListBean new_info;    //最新jsonObject
    public List<FreeGoodsListBean> point_one_list; //0元幸运转
    /**
     * Untyped List<Object>, so elements must be cast or converted before use.
     */
    public List<Object> yao_list;   //摇福利
    public List<CommonAdBean> ad_list;    //广告

}
