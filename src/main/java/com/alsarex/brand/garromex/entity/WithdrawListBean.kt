/*
 * Pairs a list of DataRecordListBean entries with a count stored as text.
 */
package com.alsarex.brand.garromex.entity

data class WithdrawListBean(val list: List<DataRecordListBean>, val count: String)
