/*
 * Carries one postal address record (region names, street, contact name and phone, owner and
 * default flag) and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the same nine strings in the same order, because a
 * Parcel stores values by position and not by name.
 */
package com.alsarex.brand.garromex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBean implements Parcelable {

    public String id;

    public String prov;
    public String city;
    public String area;
    public String address;
    public String name;
    public String phone;

    public String username;
    public String is_default;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only would shift every later value into the wrong field. This
     * is the only constructor, so every instance comes from a Parcel.
     */
    public AddressBean(Parcel in) {
        id = in.readString();
        prov = in.readString();
        city = in.readString();
        area = in.readString();
        address = in.readString();
        name = in.readString();
        phone = in.readString();

        username = in.readString();
        is_default = in.readString();
    }

    /**
     * Android calls this factory to rebuild objects from a Parcel. createFromParcel hands off to
     * the Parcel constructor, and newArray makes an empty, typed array of the requested size.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor.
        dest.writeString(id);
        dest.writeString(prov);
        dest.writeString(city);
        dest.writeString(area);
        dest.writeString(address);
        dest.writeString(name);
        dest.writeString(phone);

        dest.writeString(username);
        dest.writeString(is_default);
    }
}
