/*
 * Models one feed item that can be a plain post, a shared item, a wish, a topic post, an ad or an
 * article. dynamic_type and the id fields indicate the kind, and only the fields for that kind are
 * filled. Some values appear twice in different types, such as likes and shares, so code must read
 * the matching one.
 */
package com.alsarex.brand.garromex.entity;

import java.util.ArrayList;

public class DynamicListBean {

    //通用返回默认值
    public String dynamic_type;         //所属板块id
    public String dynamic_id;           //板块的id
    public String organizationid;       //机构
    public String shaiwuid;             //晒物
    public String wordtopicid;          //话题
    public String isWish;               //心愿

    /**
     * Starts at 0 and an empty string, so reading them for an item with no mood image gives no
     * null.
     */
    public int dynamicimageid = 0;        //心情
    public String dynamicimage = "";    //心情

    public String shaiwu_link;          //晒物链接
    public String shaiwu_title;         //晒物名称
    public String wish_title;           //心愿
    public String wordtopic_name;       //话题名称
    public String wordtopic_image;      //话题图片
    public String anonymity;	        //匿名
    public String is_selected;          //精选

    public String organization_name;    //机构名称
    public String organization_pic;     //机构头像
    public String organization_id;      //机构ID
    public String organization_bgpic;	//机构背景
    public String class_fication;	    //分类

    /**
     * Null until set, so check before iterating.
     */
    public ArrayList<String> pic_list;  //列表图片

    public String userid;
    public String username;
    public String header;
    public int sex;
    public String societiesid;
    public String content;
    public String times;
    public String address;
    public String created;
    public String adpic;
    public String adlink;
    public String is_ad;
    public int islike;
    public int iscollect;
    /**
     * An int copy of the share count. share_count further down is a second int field for shares,
     * and the two are not linked.
     */
    public int share_count_num;	        //分享
    public int like_count_num;	        //点赞
    /**
     * String form of the like count, next to the int like_count_num. Nothing keeps the two in
     * step.
     */
    public String like_count;	        //点赞
    public String iscomment;

    public String mini_path;

    public String school_name;          //学校
    public String has_video;            //圆圈是否有视频
    public String level_icon;           //等级
    public String societies_logo;       //圆圈
    public String societies_totalusers; //圈子用户数量
    public String societies_title;      //圆圈名称
    /**
     * Primitive int, so a missing value reads as 0.
     */
    public int societies_join_status;   //是否加入圆圈


    public String video_cover;          //视频封面
    /**
     * Defaults to an empty string, so a post without video yields "" and not null.
     */
    public String videoUrl = "";        //视频地址
    public String qrcode;
    public String user_level;
    public String is_top;
    public String location_status;


    public int     share_count;	        //分享
    /**
     * The article fields together describe a linked product, all as strings, including the price.
     */
    public String article_id;
    public String article_title;
    public String article_category;
    public String article_price;
    public String article_img;
    public String article_mall;

    public int comment_count;        //评论


}
