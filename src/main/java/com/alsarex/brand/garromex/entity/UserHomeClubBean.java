/*
 * Two lists of club entries, user_list and we_list, that share the UserClubBean shape; titleName
 * and isTitle let an entry be marked as a title row rather than a club.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class UserHomeClubBean {
    public List<UserClubBean> user_list;
    public static class UserClubBean {
        public String societiesid;
        public String title;
        public String header;
        public String totalusers;
        public int isjoin;

        public String titleName;
        /**
         * Defaults to false, so an entry counts as a club unless it is explicitly marked.
         */
        public boolean isTitle=false;
    }


    public List<UserClubBean> we_list;
}
