package com.alsarex.brand.garromex.entity;

/**
 * Goods category; the upper-case ID field name must match the response key exactly.
 */
public class GoodsCategoryBean {
    /**
     * ID : 8
     * title : 吧友一周显示详情页
     * nicktitle : 吧友说
     * logourl : https://alimama.alicdn.com/tu/svg/huati.svg
     * url_nicktitle :
     * search_virtualcat :
     * search_nicktitle :
     * parent_id : 0
     * parent_ids : 0
     */

    public String ID;
    public String title;
    public String nicktitle;
    public String logourl;
    public String url_nicktitle;
    public String search_virtualcat;
    public String search_nicktitle;
    /**
     * Both parent fields stay strings; a value of "0" appears in the sample above.
     */
    public String parent_id;
    public String parent_ids;

}
