/*
 * Wraps the goods detail response, whose info holds one GoodsDetail.
 */
package com.alsarex.brand.garromex.entity;

public class GoodsDetailData {

    public GoodsDetail info;
}
