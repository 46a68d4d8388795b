/*
 * Topic list entry that shares most topic fields with TopicHomeBean.DetailsBean and adds update_at
 * and recommend; here participate_count and dynamic_count are both Strings, unlike the ints in
 * TopicBean.
 */
package com.alsarex.brand.garromex.entity;

public class WordtpicListBean {

    public String id;
    public String total_content;
    public String create_at;
    public String start_time;
    public String end_time;
    public String state;
    public String wordtopic_image;
    public String wordtopic_details;
    public String update_at;
    public String recommend;
    public String wordtopic_name;
    public String classification_id;
    public String participate_count;
    public String dynamic_count;
}
