/*
 * One page of DynamicListBean items with their count, which is kept as a string.
 */
package com.alsarex.brand.garromex.entity

data class DynamicListPageBean(
    val dynamic_list: List<DynamicListBean>,
    val dynamic_count: String
) {
    override fun toString(): String {
        return "DynamicListPageBean(dynamic_list=$dynamic_list, dynamic_count=$dynamic_count)"
    }
}
