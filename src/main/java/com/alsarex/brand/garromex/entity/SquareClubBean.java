/*
 * Groups a list of WordtpicListBean topics with a list of SocietiesListBean clubs; either list may
 * be null.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class SquareClubBean {

    public List<WordtpicListBean> wordtpicList;
    public List<SocietiesListBean> societiesList;
}
