/*
 * Task entry used by the today_task and forever_task lists in LevelData, with nullable string
 * fields for the task content and its progress.
 */
package com.alsarex.brand.garromex.entity

class LevelTaskBean {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var help_content: String? = null
    var word: String? = null
    var type: String? = null
    var parent_type: String? = null
    var exp: String? = null
    var days: String? = null
    var isend: String? = null
    var show_help: String? = null
    var now_days : String ? =null
    /**
     * Unlike the string fields above, these Int fields are never null and default to 0.
     */
    var item_type : Int =0
    var item_bg_type : Int =0
}
