/*
 * Holds one row of a league picker list, either a section header with only section_title set or an
 * item with id, title, header, desc and isjoin, all nullable strings. To pass between Android
 * components it writes one flag byte and then six strings, and the Parcel constructor must read
 * them back in exactly that order.
 */
package com.alsarex.brand.garromex.entity

import android.os.Parcel
import android.os.Parcelable

class SelectLeagueBean() : Parcelable {
    var is_title = false/* 是否是有组头 */
    var section_title: String? = null/* 组头-文字 */
    var id: String? = null
    var title: String? = null
    var header: String? = null
    var desc: String? = null
    var isjoin: String? = null/* 是否参加联盟 */

    /**
     * Builds a header row, so every other field stays null.
     */
    constructor(isTitle: Boolean, title: String) : this() {
        is_title = isTitle
        section_title = title
    }

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte counts as true, matching the 1 or 0 written in writeToParcel.
        is_title = parcel.readByte() != 0.toByte()
        section_title = parcel.readString()
        id = parcel.readString()
        title = parcel.readString()
        header = parcel.readString()
        desc = parcel.readString()
        isjoin = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_title) 1 else 0)
        parcel.writeString(section_title)
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(header)
        parcel.writeString(desc)
        parcel.writeString(isjoin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectLeagueBean> {
        override fun createFromParcel(parcel: Parcel): SelectLeagueBean {
            return SelectLeagueBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectLeagueBean?> {
            return arrayOfNulls(size)
        }
    }


}
