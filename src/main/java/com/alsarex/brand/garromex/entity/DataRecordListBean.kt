/*
 * Pairs an optional date with a mutable list of RecordBean entries.
 */
package com.alsarex.brand.garromex.entity

data class DataRecordListBean(
    val date: String?,
    val list: MutableList<RecordBean>
) {

    override fun toString(): String {
        return "DataRecordListBean(date=$date, list=$list)"
    }
}
