/*
 * Immutable ten-field ad record; as a data class it compares, hashes and copies by all ten values.
 */
package com.alsarex.brand.garromex.entity

data class CommonAdBean(
    val id: String,
    val name: String,
    val pic: String,
    val jumptype: String,
    val path: String,
    val link: String,
    val params: String,
    val appid: String,
    val article_id: String,
    val pid: String
) {
    /**
     * Prints every field in declaration order, the same shape a data class generates.
     */
    override fun toString(): String {
        return "CommonAdBean(id=$id, name=$name, pic=$pic, jumptype=$jumptype, path=$path, link=$link, params=$params, appid=$appid, article_id=$article_id, pid=$pid)"
    }
}
