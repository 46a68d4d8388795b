/*
 * Wraps a goods list response as a list of GoodsListBean under goodList.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class GoodsListData {

    public List<GoodsListBean> goodList;

}
