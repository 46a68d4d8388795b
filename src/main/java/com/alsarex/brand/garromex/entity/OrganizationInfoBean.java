/*
 * Holds an organization's id, name and picture.
 */
package com.alsarex.brand.garromex.entity;

public class OrganizationInfoBean {

    public String organization_id;
    public String organization_name;
    public String organization_pic;
}
