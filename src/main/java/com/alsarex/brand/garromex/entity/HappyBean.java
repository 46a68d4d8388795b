/*
 * Describes one "happy" mood option with name, text, images, timestamps, type and sort. Its
 * numbers are primitive ints that read 0 when absent, unlike NohappyBean.
 */
package com.alsarex.brand.garromex.entity;

public class HappyBean {

    public int id;
    public String name;
    public String describe;
    public String image;
    public int create_at;
    public int updated;
    public int delete;
    public int type;
    public int sort;
    public String big_icon;
    public String icon;
}
