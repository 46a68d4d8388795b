/*
 * Wraps one mood record with its date, mood, author, visibility and like and comment state.
 */
package com.alsarex.brand.garromex.entity;

public class MoodRecordBean {

    public MoodDetailsBean moodDetails;


    /**
     * Primitive ints read 0 when the response omits a value, so 0 cannot be told apart from
     * missing.
     */
    public static class MoodDetailsBean {

        public int year;
        public int month;
        public int day;
        public int mood_id;
        public String id;
        public String created;
        /**
         * A long timestamp next to created, which is a String.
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
        public int comment_count;
        public int islike;
        public int state;
    }


}
