/*
 * Holds one calendar cell for picking a mood: a year, month and day as ints, plus a mood icon and
 * id.
 */
package com.alsarex.brand.garromex.entity;

public class MoodAdapterBean {

    public int day;         //day 用于日历选择心情
    public int year;
    public int month;

    /**
     * Both strings default to empty rather than null, so an unset cell yields "".
     */
    public String iconUrl = "";
    public String MoodID = "";


}
