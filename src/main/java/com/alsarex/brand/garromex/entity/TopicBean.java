/*
 * Topic summary whose dynamic_count and participate_count are ints, so they read as zero when
 * never set.
 */
package com.alsarex.brand.garromex.entity;

public class TopicBean {
    public String id;
    public String wordtopic_name;
    public String wordtopic_details;
    public String wordtopic_image;
    public String icon;
    public int dynamic_count;
    public int participate_count;
}
