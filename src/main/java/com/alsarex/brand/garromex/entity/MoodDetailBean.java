/*
 * A plain holder of one mood's string fields, read and written directly with no accessors or
 * checks.
 */
package com.alsarex.brand.garromex.entity;

/**
 * One mood as the post screen shows it: its id, icons, name and the prompt for the text.
 */
public class MoodDetailBean {
    public String id;
    public String icon;
    public String big_icon;
    public String name;
    public String describe;
}
