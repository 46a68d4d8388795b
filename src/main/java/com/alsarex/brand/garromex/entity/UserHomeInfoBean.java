/*
 * Another user's profile under info; sex and is_attention are ints while iscomment and
 * issameschool are Strings, so the two kinds of flag must be compared differently.
 */
package com.alsarex.brand.garromex.entity;

public class UserHomeInfoBean {


    public InfoBean info;
    public static class InfoBean {

        public String header;
        public String username;
        public int sex;
        public String school_name;
        public  String  user_age;
        public String desc;
        public String constellation;
        public String iscomment;
        public String issameschool;
        public int is_attention;
        public String user_level_icon;
    }
}
