/*
 * Describes one free-goods offer: prices, applicant counts, status, rules, winners, organization
 * and the user's own participation. Every scalar, including prices and counts, is a String, so
 * each must be parsed before comparing or computing. Lists and nested objects are null when
 * absent.
 */
package com.alsarex.brand.garromex.entity;

import java.io.Serializable;
import java.util.List;

public class FreeGoodsInfo implements Serializable {

    public String id;
    public String title;

    /**
     * type, receive_type, reward_type and user_status are coded strings that the shown code does
     * not interpret.
     */
    public String type;
    public String price;
    public String apply_user;
    public String need_users;
    public String now_price;
    public String receive_type;
    public String is_show;
    public String user_status;
    public String authenticate;
    public String user_welfare_id;
    public String desc_title;
    public String desc;
    public String content;
    public String content_link;
    public String rule_title;
    public String rule_content;
    public String rule_link;
    public String tag;
    public String reward_time;
    public String need_auth;
    /**
     * List of WinnerBean entries, null when the response omits it.
     */
    public List<WinnerBean> lotter_list;
    public String reward_type;
    public String reward_users;
    public OrganizationInfoBean organization_info;

    /**
     * A list here, while FreeGoodsListBean keeps pics as a single String.
     */
    public List<String> pics;
    /**
     * Rule lines kept alongside rule_title, rule_content and rule_link.
     */
    public List<String> rule;

    public String s_time;
    public String s_user;
    public String sure_get;
    public String is_open;
    public String invite_user;
    public String process;
    public String logistics_link;
    public String user_receive_type;

    public String article_id;
    public String welfareid;
    public String own_goods_id;
    public String organization_id;

}
