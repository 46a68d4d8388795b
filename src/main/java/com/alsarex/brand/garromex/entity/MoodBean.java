/*
 * Holds a user's mood history: count and a list of daily mood records.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

/**
 * (签到)心情历史
 */
public class MoodBean {

    /**
     * Boxed, so null when absent, and unboxing it then throws a NullPointerException.
     */
    public Integer count;
    public List<moodListBean> moodList;

    /**
     * Lower-case class name kept as declared. Each entry mixes mood descriptor fields with the
     * user's record fields.
     */
    public static class moodListBean {
        public String id;
        public String name;
        public String describe;
        public String image;
        public String create_at;
        public String time;

        public String delete;
        public String big_icon;
        public String icon;

        /**
         * Date parts are boxed Integers. Compare them with equals or unbox them after a null
         * check.
         */
        public Integer year;
        public Integer month;
        public Integer day;

        public String mood_id;
        public String userid;
        public String mid;
        public String username;


        /**
         * An Integer here, while MoodDayBean and MoodRecordBean keep is_public as a String.
         */
        public Integer is_public;


    }

}
