/*
 * One row of the free-goods home list. item_type chooses the row kind, and only the fields for
 * that kind are filled: a title type, a banner list or a single FreeGoodsListBean.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class FreeHomeBean {

    public int item_type;

    public int title_type;
    public List<CommonAdBean> banner;
    public FreeGoodsListBean freeBean;

    /**
     * Leaves title_type at 0 and banner and freeBean null, so the caller must set whichever one
     * the row shows.
     */
    public FreeHomeBean(int item_type) {
        this.item_type = item_type;
    }

    /**
     * Sets both codes and still leaves banner and freeBean null.
     */
    public FreeHomeBean(int item_type, int title_type) {
        this.item_type = item_type;
        this.title_type = title_type;
    }
}
