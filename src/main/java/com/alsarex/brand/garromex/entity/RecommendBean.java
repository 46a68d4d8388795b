/*
 * Groups recommended clubs, feed items, topics and the user's own clubs.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class RecommendBean {

    public List<SocietiesListBean> societiesList;
    public List<DynamicListBean>   dynamic_list;


    public List<TopicBean> topic;
    public List<SocietiesListBean>   my_societies;

}
