/*
 * Wraps the club detail response, whose single info object holds the club's descriptive strings,
 * sponsor data, counts and the current join status.
 */
package com.alsarex.brand.garromex.entity;

public class ClubDetail {

    public InfoBean info;

    public static class InfoBean {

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
        public String mini_path;
        public String totalusers;
        public String dynamic_count;


        /**
         * Unlike every other field here it is an int, so a missing value reads as 0 instead of
         * null.
         */
        public int societies_join_status;
    }

}
