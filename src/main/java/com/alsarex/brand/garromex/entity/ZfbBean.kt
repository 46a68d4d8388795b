/*
 * Wraps a single non-null zfbname string.
 */
package com.alsarex.brand.garromex.entity

data class ZfbBean(
        val zfbname: String
)
