/*
 * Club list entry in which isjoin is the only int field and every other value is a String.
 */
package com.alsarex.brand.garromex.entity;

public class SocietiesListBean {
    public String id;
    public String title;
    public String itemTitle;
    public String header;
    public String totalusers;
    public int isjoin;
    public String desc;
}
