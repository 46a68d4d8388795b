/*
 * Read-only record of id, price, account and status; only date may be null.
 */
package com.alsarex.brand.garromex.entity

data class RecordBean(
    val id: Int,
    val price: String,
    val account: String,
    val status: String,
    val date: String?
)
