/*
 * Plain mutable holder for an interest's id, title and picture, all nullable.
 */
package com.alsarex.brand.garromex.entity

class Interest {
    var id: String? = null
    var title: String? = null
    var pic: String? = null

}
