/*
 * Pairs a display name with a link string for a goods detail's direct links.
 */
package com.alsarex.brand.garromex.entity;

public class DirectLinkListBean {

    public String name;
    public String link;
}
