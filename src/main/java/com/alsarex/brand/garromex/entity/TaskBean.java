/*
 * Task record with its completion flag, jump type and link, and organization and club ids, all
 * held as Strings.
 */
package com.alsarex.brand.garromex.entity;

public class TaskBean {

    public String is_complete;
    public String id;
    public String type;
    public String title;
    public String jumptype;
    public String jumplink;

    public String organizationid;
    public String societiesid;
}
