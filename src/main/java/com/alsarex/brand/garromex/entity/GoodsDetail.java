/*
 * Holds a goods article's details: text, prices, source and mall, like and vote counts,
 * categories, coupons, pictures, tags, direct links and comments. Votes and brand use boxed
 * Integer while most values are strings. special_tags and comment_list are untyped.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class GoodsDetail {

    public String article_id;
    public String article_title;
    public String article_desc;
    public String article_subtitle;
    public String article_price;
    public String article_price_f;
    public String article_digital_price;
    public String article_source;
    public String article_buyNum;
    public String is_zan;
    public String zan_num;
    public String mall_id;
    public String mall;
    /**
     * Boxed Integer counts are null when absent, and auto-unboxing them then throws a
     * NullPointerException.
     */
    public Integer worthy_count;
    public Integer unworthy_count;
    /**
     * Category entries use GoodsCategoryBean and coupons use GoodsCouponBean.
     */
    public List<GoodsCategoryBean> article_category;
    public Integer article_brand_id;
    public String article_content;
    public List<GoodsCouponBean> article_coupon;

    public List<String> article_pic_list;
    public List<GoodsTagBean> article_tag;
    /**
     * Wildcard lists: elements arrive untyped and must be checked before casting.
     */
    public List<?> special_tags;
    public List<DirectLinkListBean> direct_link_list;
    public List<?> comment_list;
}
