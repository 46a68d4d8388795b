package com.alsarex.brand.garromex.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable record of one welfare entry: pictures, rules, user data, status, receipt and
 * logistics data, and prize-draw fields.
 */
public class IxleNixInfo implements Serializable{

    public String id;
    /**
     * A single String here, while rule further down is a list.
     */
    public String pics;
    public String rule_title;
    public String rule_content;
    public String header;
    public String username;
    public String title;
    public String status;
    public String receive_time;
    public String logistics_link;
    public String user_receive_type;

    //待开奖滴打开和中奖奖品报名
    public String lotter_time;
    /**
     * Prices and apply_user are strings, and level_title with level_icon describe the user's
     * level.
     */
    public String now_price;
    public String type;
    public String price;
    public String apply_user;
    public String welfareid;
    public String user_welfare_id;
    public String level_title;
    public String level_icon;

    public String receive_type;
    /**
     * Null when absent, so check before iterating.
     */
    public List<String> rule;
}
