/*
 * Brand story details nested under info: titles, company, founding and scope text, and a head
 * address, plus three contact lists that all share the WxWbTelBean shape. Every field is a public
 * String or list with no default, so any of them may be null.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class SdpBrandStoryData {
    public SdpBrandStoryBean info;
    public static class SdpBrandStoryBean {
        public String cn_title;
        public String cn_slogan;
        public String company_name;
        public String found_date;
        public String founder_chinese_name;
        public String scope;
        //==top     联系方式     微信   微博
        public List<WxWbTelBean> tels_list;
        public List<WxWbTelBean> weibo_list;
        public List<WxWbTelBean> weixin_list;
        public String head_address;
    }

    /**
     * One contact entry reused by the phone, Weibo and WeChat lists; nothing here checks which of
     * account, telephone or url is filled.
     */
    public static class WxWbTelBean  {
        public String title;
        public String account;
        public String type;
        public String telephone;
        public String url;
    }
}
