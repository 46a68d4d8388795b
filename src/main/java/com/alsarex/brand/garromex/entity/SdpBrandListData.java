/*
 * Pairs a brand list with a count held as a String that is set separately, not computed from the
 * list.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class SdpBrandListData {

    public String count;
    public List<SdpBrandBean> list;
}
