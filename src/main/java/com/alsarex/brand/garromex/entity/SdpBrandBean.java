/*
 * Brand record in which every value is a public String, counts such as users, dynamic_count and
 * goods_count included, so callers must parse numbers themselves.
 */
package com.alsarex.brand.garromex.entity;

public class SdpBrandBean {
    public String id;
    public String branch_id;
    public String name;
    public String bgpic;
    public String pic;
    public String users;
    public String dynamic_count;
    public String has_gift;
    public String goods_count;
    public String short_intro;
    public String my_join_status;
    public String mini_path;
}
