/*
 * Groups the level data: an exp string, daily and permanent task lists, goods, levels, description
 * and exp entries, plus a sign string; every field may be null.
 */
package com.alsarex.brand.garromex.entity

class LevelData {
    var user_exp: String? = null
    var today_task: List<LevelTaskBean>? = null
    var forever_task: List<LevelTaskBean>? = null
    var good_list: List<LevelGoodsBean>? = null
    var level_list: List<LevelBean>? = null
    var list: List<LevelDescBean>? = null
    var exp_list: List<LevelExpBean>? = null
    var is_sign: String? = null
}
