/*
 * Only isEndOfData can change and defaults to false; all other values must be given when it is
 * built.
 */
package com.alsarex.brand.garromex.entity

data class WithdrawRecordBean(
        var isEndOfData: Boolean = false,
        val month: String,
        val id: Int,
        val price: String,
        val account: String,
        val status: String,
        val date: String)
