/*
 * Holds one row of a topic picker list: a section header with only section_title set, or a topic
 * item whose fifteen values, counts and times included, are all kept as nullable strings. It
 * travels as a Parcelable that writes one flag byte and then fifteen strings. The Parcel
 * constructor reads them back position by position, so adding, removing or reordering a field
 * means changing both methods the same way, or every later field will get the wrong value.
 */
package com.alsarex.brand.garromex.entity

import android.os.Parcel
import android.os.Parcelable

class SelectTopicBean() : Parcelable {
    var is_title = false/* 是否是有组头 */
    var section_title: String? = null/* 组头-文字 */
    var id: String? = null
    var wordtopic_name: String? = null
    var wordtopic_image: String? = null
    var participate_count: String? = null
    var dynamic_count: String? = null
    var recommend: String? = null
    var create_at: String? = null
    var update_at: String? = null
    var classification_id: String? = null
    var wordtopic_details: String? = null
    var start_time: String? = null
    var end_time: String? = null
    var state: String? = null
    var total_content: String? = null

    /**
     * Builds a header row; unlike the league version, the heading text may be null here.
     */
    constructor(isTitle: Boolean, title: String?) : this() {
        is_title = isTitle
        section_title = title
    }

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte counts as true, matching the 1 or 0 written below.
        is_title = parcel.readByte() != 0.toByte()
        section_title = parcel.readString()
        id = parcel.readString()
        wordtopic_name = parcel.readString()
        wordtopic_image = parcel.readString()
        participate_count = parcel.readString()
        dynamic_count = parcel.readString()
        recommend = parcel.readString()
        create_at = parcel.readString()
        update_at = parcel.readString()
        classification_id = parcel.readString()
        wordtopic_details = parcel.readString()
        start_time = parcel.readString()
        end_time = parcel.readString()
        state = parcel.readString()
        total_content = parcel.readString()
    }

    /**
     * The order here must match the Parcel constructor exactly, because a Parcel has no field
     * names, only positions.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_title) 1 else 0)
        parcel.writeString(section_title)
        parcel.writeString(id)
        parcel.writeString(wordtopic_name)
        parcel.writeString(wordtopic_image)
        parcel.writeString(participate_count)
        parcel.writeString(dynamic_count)
        parcel.writeString(recommend)
        parcel.writeString(create_at)
        parcel.writeString(update_at)
        parcel.writeString(classification_id)
        parcel.writeString(wordtopic_details)
        parcel.writeString(start_time)
        parcel.writeString(end_time)
        parcel.writeString(state)
        parcel.writeString(total_content)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through this companion, named CREATOR; newArray only sizes an
     * array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<SelectTopicBean> {
        override fun createFromParcel(parcel: Parcel): SelectTopicBean {
            return SelectTopicBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectTopicBean?> {
            return arrayOfNulls(size)
        }
    }


}
