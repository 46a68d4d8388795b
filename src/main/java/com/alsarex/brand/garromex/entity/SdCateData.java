/*
 * Wraps a list of SdCateBean entries behind a getter and setter; the list stays null until setList
 * is called.
 */
package com.alsarex.brand.garromex.entity;

import java.util.ArrayList;

public class SdCateData {
    private ArrayList<SdCateBean> list;

    public ArrayList<SdCateBean> getList() {
        return list;
    }

    public void setList(ArrayList<SdCateBean> list) {
        this.list = list;
    }
}
