/*
 * Holds one free-goods entry in a list, and the Javadoc sample shows the shape of a response.
 * Every field is a String, including prices and counts, so callers must convert them. toString
 * prints all fields for logging.
 */
package com.alsarex.brand.garromex.entity;

public class FreeGoodsListBean {


    /**
     * is_show : 0
     * id : 1
     * title : 广告测试
     * sub_title : 淘宝铺子
     * price : 99.00
     * now_price : 9.00
     * total_user : 1
     * apply_user : 0
     * need_users : 0
     * welfareid : 7
     * authenticate : 2
     * user_welfare_id :
     * reward_users : 
     * reward_type : 1
     * reward_time : 2018-08-16
     * need_auth : 2
     * isreceive : 1
     * user_status : 0
     * receive_type : 4
     * show_text : 已结束
     * show_type : 3
     * use_stock_num : 7
     */

    public String is_show;
    /**
     * id identifies this entry, while welfareid, own_goods_id and user_welfare_id link to other
     * records and can differ.
     */
    public String id;
    public String own_goods_id;
    public String title;
    public String sub_title;
    /**
     * Stored as one String, unlike FreeGoodsInfo whose pics is a list.
     */
    public String pics;
    public String price;
    /**
     * Both prices are decimal strings, as in the sample's price and now_price. Parse them before
     * any subtraction or comparison.
     */
    public String now_price;
    public String total_user;
    public String apply_user;
    public String need_users;
    public String welfareid;
    public String authenticate;
    public String user_welfare_id;
    public String reward_users;
    public String reward_type;
    public String reward_time;
    public String need_auth;
    public String isreceive;
    public String user_status;
    public String receive_type;
    /**
     * Display text already set by the server. show_type is its coded counterpart.
     */
    public String show_text;
    public String show_type;
    public String use_stock_num;

    @Override
    public String toString() {
        // Builds one line with every field in declaration order, each value in single quotes. A
        // null field prints as 'null' through string concatenation, so an id of "1" shows as
        // id='1' and a missing title as title='null'. New fields must be added here by hand to
        // appear.
        return "FreeGoodsListBean{" +
                "is_show='" + is_show + '\'' +
                ", id='" + id + '\'' +
                ", own_goods_id='" + own_goods_id + '\'' +
                ", title='" + title + '\'' +
                ", sub_title='" + sub_title + '\'' +
                ", pics='" + pics + '\'' +
                ", price='" + price + '\'' +
                ", now_price='" + now_price + '\'' +
                ", total_user='" + total_user + '\'' +
                ", apply_user='" + apply_user + '\'' +
                ", need_users='" + need_users + '\'' +
                ", welfareid='" + welfareid + '\'' +
                ", authenticate='" + authenticate + '\'' +
                ", user_welfare_id='" + user_welfare_id + '\'' +
                ", reward_users='" + reward_users + '\'' +
                ", reward_type='" + reward_type + '\'' +
                ", reward_time='" + reward_time + '\'' +
                ", need_auth='" + need_auth + '\'' +
                ", isreceive='" + isreceive + '\'' +
                ", user_status='" + user_status + '\'' +
                ", receive_type='" + receive_type + '\'' +
                ", show_text='" + show_text + '\'' +
                ", show_type='" + show_type + '\'' +
                ", use_stock_num='" + use_stock_num + '\'' +
                '}';
    }

}
