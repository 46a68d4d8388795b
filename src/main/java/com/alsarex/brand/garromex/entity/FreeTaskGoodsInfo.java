/*
 * Describes the goods tied to an invite task: prices, user counts, rules, reward and receive
 * codes, jump settings and completion state. Every field is a String, so counts such as need_users
 * and apply_user must be parsed before being compared.
 */
package com.alsarex.brand.garromex.entity;

public class FreeTaskGoodsInfo {
    /**
     * type : 6
     * title : 邀请用户领取0元福利17
     * now_price : 5.00
     * total_user : 5
     * need_users : 2
     * price : 9.00
     * apply_user : 1
     * open_time : 2018-08-14 14:16:48
     * rule_content : sadasda
     * sure_get : 1
     * reward_type : 4
     * user_welfare_id : 20
     * receive_type : 4
     * point_one_jumplink : 2
     * point_one_jumptype : 2
     * user_status : 1
     * is_complete : 1
     */

    public String type;
    /**
     * Numeric-looking fields such as price, total_user and apply_user are still strings. For
     * example "5.00" must become a number first.
     */
    public String title;
    public String now_price;
    public String total_user;
    public String need_users;
    public String price;
    public String apply_user;
    public String open_time;
    public String rule_content;
    public String sure_get;
    public String reward_type;
    /**
     * Declared even though the Javadoc sample has no pics, so it is null when absent.
     */
    public String pics;
    public String user_welfare_id;
    public String receive_type;
    /**
     * Jump link and jump type come as a pair of coded strings that the shown code does not
     * interpret.
     */
    public String point_one_jumplink;
    public String point_one_jumptype;
    public String user_status;
    /**
     * Completion flag as a coded string, like sure_get and user_status.
     */
    public String is_complete;

}
