/*
 * Mutable level description that holds every value as a nullable string, numbers and flags
 * included, plus two lists of LevelGoodsBean.
 */
package com.alsarex.brand.garromex.entity

class LevelBean {
    var title: String? = null
    var id: String? = null
    var s_exp: String? = null
    var s_exp_title: String? = null
    var exp: String? = null
    var is_open: String? = null
    /**
     * now_exp and need_exp are strings, so any arithmetic on them must parse them first.
     */
    var now_exp: String? = null
    var need_exp: String? = null
    var bgpic: String? = null
    var bgcolor: String? = null
    var color: String? = null
    var wordcolor: String? = null
    var icon: String? = null
    var alpha: String? = null             //透明
    var isnow: String? = null             //当前vip
    var user_exp: String? = null
    var current_good_list: MutableList<LevelGoodsBean>? = null
    var show_good_list: MutableList<LevelGoodsBean>? = null
    var goods: String? = null
}
