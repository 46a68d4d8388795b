/*
 * Goods prices, title and picture plus recommendation text and picture, all Strings; Serializable
 * so the whole object can be written and read with Java serialization.
 */
package com.alsarex.brand.garromex.entity;

import java.io.Serializable;

/**
 * 分享的时候用的
 */
public class ShareInfo implements Serializable {
    public String goodsNowPrice;

    public String receiveNum;

    public String goodsTitle;

    public String goodsPrice;

    public String goodsPic;

    public String recommendContent;

    public String recommendPersonPic;
}
