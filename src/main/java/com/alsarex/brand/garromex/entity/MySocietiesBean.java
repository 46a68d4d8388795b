/*
 * Describes one club the user belongs to: id, icon, title, description and member total.
 */
package com.alsarex.brand.garromex.entity;

public class MySocietiesBean {

    public String id;
    public String header;//图标
    public String title; //标题
    public String desc;  //描述
    public String totalusers;//统计
}
