package com.alsarex.brand.garromex.entity;

/**
 * Coupon entry. Numeric fields are boxed Integers and may be null, so check before unboxing.
 */
public class GoodsCouponBean {
    /**
     * id : 122090
     * title : 3-3元优惠券 再领2张满减券
     * subtitle :
     * dom_id : http://p.suning.cn/site/pc/9097214_11013_1_0_0.html?$fepu_6_1-1346-0-00484ed807-30$
     * intensity : 3
     * coupon_type_new : 1
     * coupon_type : 2
     * source_from : 2
     * type : 1
     * quota : 20
     * quota_pre : 0
     * link :
     * public_code :
     * pic_url : https://img.alicdn.com/tfscom/TB1IkAgNXXXXXabXVXXXXXXXXXX-150-150.jpg
     * status : 1
     * description : 
     * coupon_article_id : 3750652
     * real_type : 0
     * category : 0
     * duihuan_url :
     * activity_time : today
     */

    public Integer id;
    public String title;
    public String subtitle;
    public String dom_id;
    public String intensity;
    public Integer coupon_type_new;
    public Integer coupon_type;
    public Integer source_from;
    public Integer type;
    public Integer quota;
    public Integer quota_pre;
    public String link;
    public String public_code;
    public String pic_url;
    public Integer status;
    public String description;
    public Integer coupon_article_id;
    public Integer real_type;
    public Integer category;
    public String duihuan_url;
    public String activity_time;
}
