/*
 * Public id and title fields; the id is a boxed Integer, so it can be null.
 */
package com.alsarex.brand.garromex.entity;

/**
 * A store category: its id picks the goods list of a tab, its title names the tab.
 */
public class SdCateBean {
    public Integer id;
    public String title;
}
