/*
 * Holds one page of AttentionBean entries along with a count string.
 */
package com.alsarex.brand.garromex.entity

data class AttentionPageBean(val list: List<AttentionBean>, val count: String)
