/*
 * Holds one area entry, its code and display name, beneath a CityBean in the region tree.
 */
package com.alsarex.brand.garromex.entity;

public class AreaBean {
    public String code;
    public String name;
}
