/*
 * Describes one "nohappy" mood option. Its numbers are boxed, so missing values are null, unlike
 * HappyBean's ints.
 */
package com.alsarex.brand.garromex.entity;

public class NohappyBean {

    public Integer id;
    public String name;
    public String describe;
    public String image;
    public Integer create_at;
    /**
     * Declared as Object, so its runtime type depends on the response.
     */
    public Object updated;
    public Integer delete;
    public Integer type;
    public Integer sort;
    public String big_icon;
    public String icon;
}
