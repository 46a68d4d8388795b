/*
 * Wraps a single SdpBrandBean under info, which stays null until assigned.
 */
package com.alsarex.brand.garromex.entity;

public class SdpBrandHomeData {
    public SdpBrandBean info;
}
