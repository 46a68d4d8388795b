/*
 * Nullable string fields for the goods in LevelData.good_list; values that look numeric or
 * flag-like, such as price, stock_num, need_users and can_get, are kept as strings, so callers
 * must parse them and handle null.
 */
package com.alsarex.brand.garromex.entity

class LevelGoodsBean {
    var id: String? = null
    var pics: String? = null
    var title: String? = null
    var price: String? = null
    var stock_num: String? = null
    var use_stock_num: String? = null
    var isreceive: String? = null
    var level: String? = null
    var highlight: String? = null
    var total_user: String? = null
    var need_users: String? = null
    var toast_type: String? = null
    var need_auth: String? = null
    var can_get: String? = null
}
