/*
 * Carries one title string for a title row, set only through the constructor.
 */
package com.alsarex.brand.garromex.entity;

public class ItemTitleBean {
    public String title;

    public ItemTitleBean(String title) {
        this.title = title;
    }
}
