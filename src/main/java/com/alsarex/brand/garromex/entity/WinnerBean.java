/*
 * Winner row holding a display name, school name and phone, all Strings.
 */
package com.alsarex.brand.garromex.entity;

public class WinnerBean {

    public String username;
    public String school_name;
    public String phone;
}
