/*
 * Read-only properties holding a CommonAdBean list and separate left and right CommonAdBean
 * entries, none of them nullable.
 */
package com.alsarex.brand.garromex.entity

data class MineAdBean (
    val icon_list: List<CommonAdBean>,
    val left_data: CommonAdBean,
    val right_data: CommonAdBean
)
