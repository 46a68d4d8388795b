/*
 * Describes one comment together with the current user's state toward it (like, whether they
 * commented) and its list of replies. Its reply type ChildListBean is separate from CommentBean's
 * and adds fields such as fromuserid, dynamicid and like data.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class CommentChildBean {

    public int child_comment_count;

    public int sex;
    public int like_count;
    public int islike;
    public int iscomment;
    public String username; //当前用户昵称
    public String userid;   //当前用户ID
    public String header;
    public String commentid;
    public String created;
    public String content;
    public String level_icon;

    public List<ChildListBean> child_list;

    /**
     * Reply entry for this response. It is a different class from
     * CommentBean.CommentListBean.ChildListBean, so the two cannot be swapped.
     */
    public static class ChildListBean {

        public String id;
        public String userid;
        public String username;
        public String fromusername;
        public String commentid;
        public String content;
        public String dynamicid;
        public String user_mood_id;
        /**
         * An int here, while CommentBean's reply type keeps updated as a String.
         */
        public int updated;
        public int sex;
        public int islike;
        public int like_count;
        public String header;
        public String created;
        public String fromuserid;
        public String level_icon;
        public String fromcreate_at;


    }
}
