/*
 * Holds a page of mood topic entries with a string count and a list of ListBean.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class MoodTopicBean {

    /**
     * String count, so parse it before using it as a number.
     */
    public String count;
    public List<ListBean> list;

    public static class ListBean {

        public int comment_count;
        /**
         * Date parts are strings here, unlike MoodRecordBean's ints, so convert them before any
         * date arithmetic.
         */
        public String year;
        public String month;
        public String day;
        public int mood_id;

        public String mid;
        public String time;
        public String id;
        /**
         * A long timestamp, the same type as MoodRecordBean's create_at.
         */
        public long create_at;
        public String name;
        public String describe;
        public String icon;
        public String big_icon;
        public String userid;
        public String username;
        public String header;
        public String is_public;
        public int fabulous;
        public int islike;
        public int state;
        public String delete;
    }

}
