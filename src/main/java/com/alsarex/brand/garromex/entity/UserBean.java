/*
 * User profile held as public String fields and made Parcelable so it can be passed through an
 * Android Parcel. writeToParcel writes each field as one string in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Both lists must stay
 * aligned: adding, removing or reordering a field in one but not the other shifts every later
 * value into the wrong field with no error. The only declared constructor takes a Parcel.
 */
package com.alsarex.brand.garromex.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBean implements Parcelable {

    public String id;
    public String userid;
    public String token;
    public String wxuserid;
    public String username;
    public String phone;
    public String header;
    public String sex;
    public String desc;
    public String school_id;
    public String school_name;
    public String join_school_time;
    public String birthday;
    public String address;
    public String specialty;
    public String joinorgs;
    public String wx_session_key;
    public String identity;
    public String interests;
    public String education;
    /**
     * The balance is kept as a String, so it must be parsed before any arithmetic.
     */
    public String money;
    public String money_status;
    public String authenticate;
    public String share_code;
    public String user_level;
    public String user_exp;
    public String constellation;
    public String zfbname;
    public String fromuser_code;
    public String lgbtq;
    //    关注的人数
    public String attention_count;
    public String to_attention_count;
    public String user_level_icon;
    public String user_age;
    public String wxusername;
    public String zfb_auth_status;

    /**
     * Reads strings by position only, so this order must mirror writeToParcel exactly; swapping
     * token and wxuserid in just one of the two methods would put the WeChat id into token. A null
     * written with writeString comes back as null.
     */
    public UserBean(Parcel in) {
        id = in.readString();
        userid = in.readString();
        token = in.readString();
        wxuserid = in.readString();
        username = in.readString();
        phone = in.readString();
        header = in.readString();
        sex = in.readString();
        desc = in.readString();
        school_id = in.readString();
        school_name = in.readString();
        join_school_time = in.readString();
        birthday = in.readString();
        address = in.readString();
        specialty = in.readString();
        joinorgs = in.readString();
        wx_session_key = in.readString();
        identity = in.readString();
        interests = in.readString();
        education = in.readString();
        money = in.readString();
        money_status = in.readString();
        authenticate = in.readString();
        share_code = in.readString();
        user_level = in.readString();
        user_exp = in.readString();
        constellation = in.readString();
        zfbname = in.readString();
        fromuser_code = in.readString();
        lgbtq = in.readString();
        attention_count = in.readString();
        to_attention_count = in.readString();
        user_level_icon = in.readString();
        user_age = in.readString();
        wxusername = in.readString();
        zfb_auth_status = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances;
     * createFromParcel delegates to the Parcel constructor and newArray returns an array of nulls
     * of the requested size.
     */
    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 36 fields in declaration order and ignores flags, since there are no nested
     * Parcelables. Any new field must be written here and read in the constructor at the same
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userid);
        dest.writeString(token);
        dest.writeString(wxuserid);
        dest.writeString(username);
        dest.writeString(phone);
        dest.writeString(header);
        dest.writeString(sex);
        dest.writeString(desc);
        dest.writeString(school_id);
        dest.writeString(school_name);
        dest.writeString(join_school_time);
        dest.writeString(birthday);
        dest.writeString(address);
        dest.writeString(specialty);
        dest.writeString(joinorgs);
        dest.writeString(wx_session_key);
        dest.writeString(identity);
        dest.writeString(interests);
        dest.writeString(education);
        dest.writeString(money);
        dest.writeString(money_status);
        dest.writeString(authenticate);
        dest.writeString(share_code);
        dest.writeString(user_level);
        dest.writeString(user_exp);
        dest.writeString(constellation);
        dest.writeString(zfbname);
        dest.writeString(fromuser_code);
        dest.writeString(lgbtq);
        dest.writeString(attention_count);
        dest.writeString(to_attention_count);
        dest.writeString(user_level_icon);
        dest.writeString(user_age);
        dest.writeString(wxusername);
        dest.writeString(zfb_auth_status);
    }
}
