/*
 * Holds a message page: unread text, total count as a string and a list of MsgListBean entries.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class MessageBean {

    public String no_read_content;
    public String msg_count;
    public List<MsgListBean> msg_list;

    /**
     * One message. Every field is a String, including ids, flags such as isread and is_attention,
     * and sex.
     */
    public static class MsgListBean {

        public String id;
        public String type;
        public String title;
        public String content;
        /**
         * Ids are kept as strings, so compare them with equals and not with ==.
         */
        public String dynamicimageid;
        public String dynamic_status;
        public String created;
        public String isread;
        public String fromuserid;
        public String commentid;
        public String fromuserheader;
        public String fromuseriname;
        public String dynamic_content;
        public String dynamicid;
        public String pic;
        public String has_video;
        public String level_icon;
        public String is_attention;
        /**
         * Video address, used together with has_video.
         */
        public String videoUrl;
        public String user_level;
        public String sex;

    }
}
