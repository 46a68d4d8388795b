/*
 * Mutable holder of nullable ArrayLists: image strings, my and hot SelectBrandBean lists, joined
 * and not-joined SelectLeagueBean lists, and a SelectTopicBean list.
 */
package com.alsarex.brand.garromex.entity

class PostDynamicData {
    var imageList : ArrayList<String> ? = null
    var my_list : ArrayList<SelectBrandBean> ? = null
    var hot_list : ArrayList<SelectBrandBean> ? = null
    var join_list : ArrayList<SelectLeagueBean> ? = null
    var not_join_list : ArrayList<SelectLeagueBean> ? = null
    var list : ArrayList<SelectTopicBean> ? = null
}
