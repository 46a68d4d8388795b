/*
 * Topic detail wrapper holding a DetailsBean under details; it repeats the topic fields of
 * TopicBean and adds timing, state, class and classification values.
 */
package com.alsarex.brand.garromex.entity;

public class TopicHomeBean {


    public DetailsBean details;



    public static class DetailsBean {

        public String id;
        public String total_content;
        public String create_at;
        public String start_time;
        public String end_time;
        public String state;
        public String wordtopic_image;
        public String wordtopic_name;
        public String wordtopic_details;
        public String class_name;
        public String bid;
        public String classification_id;
        public String mini_path;
        /**
         * Only participate_count is an int here; dynamic_count stays a String, unlike TopicBean,
         * where both are ints.
         */
        public int participate_count;
        public String dynamic_count;
    }


}
