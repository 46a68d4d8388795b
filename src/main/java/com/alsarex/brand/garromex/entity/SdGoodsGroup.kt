/*
 * Read-only group fields: the Int values default to 0, and goodList and title default to null.
 */
package com.alsarex.brand.garromex.entity

class SdGoodsGroup {
    val advertid: Int = 0
    val goodList: List<GoodsListBean>? = null
    val id: Int = 0
    val pid: Int = 0
    val title: String? = null
    val state: Int = 0
    val sort: Int = 0
}
