/*
 * Holds the moods of one day as a list of MoodListBean entries.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class MoodDayBean {


    public List<MoodListBean> moodList;

    /**
     * Day entry with day_image and type in place of MoodBean's icon fields.
     */
    public static class MoodListBean {
        public String create_at;
        /**
         * Boxed Integer date parts may be null when absent.
         */
        public Integer day;
        public String day_image;
        public String delete;
        public String describe;
        public String id;

        public String mid;
        public Integer month;
        public String mood_id;
        public String name;
        public String time;
        public String type;
        public String userid;
        public String username;

        public Integer year;

        /**
         * A String here, unlike MoodBean's Integer is_public.
         */
        public String is_public;


    }

}
