/*
 * Describes a club's membership: the club itself in SocietiesBean, and three lists of UserInfoBean
 * for managers, a merged list and all users. The total is in user_count. One member type serves
 * all three lists, so a change to UserInfoBean affects each of them.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class ClubMemberBean {

    public SocietiesBean societies;
    public List<UserInfoBean> manager_list;
    public List<UserInfoBean> user_merge;
    /**
     * Kept as a String, so it must be parsed before any arithmetic.
     */
    public String user_count;
    public List<UserInfoBean> user_list;

    public static class SocietiesBean {

        public String id;
        public String sponsor_id;
        public String title;
        public String desc;
        public String status;
        public String ishot;
        public String sort;
        public String header;
        public String created;
        public String updated;
        public String sponsor_title;
        public String sponsor_logo;
        public String totalusers;
        public String dynamic_count;
    }

    /**
     * Shared element type for manager_list, user_merge and user_list.
     */
    public static class UserInfoBean {

        public String id;
        public String username;
        public String header;
        public String userid;
        /**
         * Boxed Integer, so it is null when absent and unboxing it then throws a
         * NullPointerException.
         */
        public Integer isown;
        public String level_icon;
        public String titleName;
        public String auth;//认证信息
        public String sex;

        /**
         * Starts false, so an entry counts as an ordinary member row unless code sets it.
         */
        public boolean isTitle = false;
    }

}
