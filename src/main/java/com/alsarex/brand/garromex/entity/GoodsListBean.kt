/*
 * Mutable goods record whose constructor value, type, also seeds sd_type, while every other field
 * starts null or zero and is filled in afterwards. Only type takes part in data-class equality,
 * hashing and copy, so copy() returns a bean with every body field reset.
 */
package com.alsarex.brand.garromex.entity

data class GoodsListBean(val type: Int = 0) {

    var group_id:Int= 0
    var group_title:String? = null
    var article_id:String? = null
    var article_title:String? = null
    var article_desc:String? = null
    var article_price:String? = null
    var article_link:String? = null
    var id:Int= 0
    var article_img:String? = null
    var mall:String? = null
    var mall_id:Int= 0
    var category_id:Int= 0
    var hascoupon:Int= 0
    var istotas:Int= 0
    var created:Int= 0
    var updated:Int= 0
    var status:Int= 0
    /**
     * Can be reassigned after construction, so it may drift from type.
     */
    var sd_type:Int= 0

    var is_coupon:Int= 0
    var zan_num:String? = null
    var publish_time:String? = null
    var is_zan:String? = null
    var advertid:Int= 0
    var brand_name:String? = null
    var brand_id:String? = null

    var level1_category_id:String? = null
    var level2_category_id:String? = null
    var level3_category_id:String? = null
    var level1_category_title:String? = null
    var level2_category_title:String? = null
    var level3_category_title:String? = null
    var tag:MutableList<String>? = null


init {
    // sd_type starts out as the constructor's type
    sd_type= type
}


    /**
     * Shows only type and leaves out every body field.
     */
    override fun toString(): String {

        return "GoodsListBean(type=$type)"
    }


}
