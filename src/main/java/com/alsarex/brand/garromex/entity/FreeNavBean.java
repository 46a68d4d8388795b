/*
 * Describes one navigation entry by an int id, a title and a description.
 */
package com.alsarex.brand.garromex.entity;

public class FreeNavBean {

    public int nav_resId;
    public String nav_title;
    public String nav_desc;

    /**
     * The only constructor, and it sets all three fields.
     */
    public FreeNavBean(int nav_resId, String nav_title, String nav_desc) {
        this.nav_resId = nav_resId;
        this.nav_title = nav_title;
        this.nav_desc = nav_desc;
    }
}
