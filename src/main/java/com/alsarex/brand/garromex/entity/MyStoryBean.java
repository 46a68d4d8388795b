/*
 * One block of story content with a title, body, contact list and three display flags.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class MyStoryBean {

    public String title;
    /**
     * Uses SdpBrandStoryData.WxWbTelBean entries and is null unless assigned after construction.
     */
    public List<SdpBrandStoryData.WxWbTelBean> list;
    public String content;

    /**
     * All three flags start false until code sets them.
     */
    public boolean isShowCopy;
    public boolean isExpend;
    public boolean isShowMore;


    public MyStoryBean(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
