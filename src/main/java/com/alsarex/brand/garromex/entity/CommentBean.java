/*
 * Holds a page of comments: comment_count, and comment_list whose entries each carry the author,
 * like state and a nested child_list of replies. Replies use the inner ChildListBean type, which
 * carries fewer fields than a top-level comment. CommentInfo reuses CommentListBean for a single
 * comment.
 */
package com.alsarex.brand.garromex.entity;

import java.util.List;

public class CommentBean {

    /**
     * Comes from the response on its own, so it may differ from comment_list's size.
     */
    public int comment_count;
    public List<CommentListBean> comment_list;

    public static class CommentListBean {

        public String commentid;
        public String content;
        public int like_count;
        public String username;//评论人名称
        public String userid;
        public String header;
        public String created;
        public int islike;
        public String level_icon;
        public int sex;
        public String fromusername;
        /**
         * Reply total as reported, which can exceed the number of entries actually in child_list.
         */
        public int child_comment_count;
        public List<CommentListBean.ChildListBean> child_list;

        public static class ChildListBean {

            public String commentid;
            public String content;
            public String id;
            public String userid;
            public String username;
            /**
             * Starts as an empty string rather than null, unlike the other fields, so
             * concatenating it never prints "null".
             */
            public String fromusername = "";
            public String updated;
            public String level_icon;

        }

    }

}
