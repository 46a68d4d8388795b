/*
 * Holds either a title row (is_title true plus section_title) or a brand row (id, branch_id, name,
 * pic), and implements Parcelable by hand.
 */
package com.alsarex.brand.garromex.entity

import android.os.Parcel
import android.os.Parcelable

class SelectBrandBean() : Parcelable {
    var is_title:Boolean = false
    var section_title: String? = null
    var id: String? = null
    var branch_id: String? = null
    var name: String? = null
    var pic: String? = null

    /**
     * Reads the fields in exactly the order that writeToParcel writes them; changing one side
     * without the other shifts every later field. Any nonzero byte is read as is_title true.
     */
    constructor(parcel: Parcel) : this() {
        is_title = parcel.readByte() != 0.toByte()
        section_title = parcel.readString()
        id = parcel.readString()
        branch_id = parcel.readString()
        name = parcel.readString()
        pic = parcel.readString()
    }

    /**
     * Builds a title row; id, branch_id, name and pic stay null.
     */
    constructor(isTitle: Boolean, title: String) : this() {
        is_title = isTitle
        section_title = title
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes is_title as 1 or 0, matching the byte that the Parcel constructor reads back.
        parcel.writeByte(if (is_title) 1 else 0)
        parcel.writeString(section_title)
        parcel.writeString(id)
        parcel.writeString(branch_id)
        parcel.writeString(name)
        parcel.writeString(pic)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable machinery looks up this CREATOR to rebuild instances; newArray returns an
     * array of the requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SelectBrandBean> {
        override fun createFromParcel(parcel: Parcel): SelectBrandBean {
            return SelectBrandBean(parcel)
        }

        override fun newArray(size: Int): Array<SelectBrandBean?> {
            return arrayOfNulls(size)
        }
    }

}
