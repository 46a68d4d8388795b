/*
 * Plain nullable id, title and content strings, used as the entries of LevelData.list.
 */
package com.alsarex.brand.garromex.entity

class LevelDescBean {
    var id: String? = null
    var title: String? = null
    var content: String? = null
}
