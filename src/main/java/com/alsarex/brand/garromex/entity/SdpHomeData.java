/*
 * Background, advert and story image strings plus an advert link, all public Strings with no
 * defaults or validation.
 */
package com.alsarex.brand.garromex.entity;

public class SdpHomeData {
    public String bg_img;
    public String ad_img;
    public String ad_link;
    public String story_bg_img;
    //同品牌小程序path
    public String story_bg_mini_path;
}
