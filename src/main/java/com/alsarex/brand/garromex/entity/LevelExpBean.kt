/*
 * Nullable string fields that link an exp value and a days count to a level_task_id; used as the
 * entries of LevelData.exp_list.
 */
package com.alsarex.brand.garromex.entity

class LevelExpBean {
    var id: String? = null
    var level_task_id: String? = null
    var exp: String? = null
    var days: String? = null
    var title: String? = null
    var created: String? = null

}
