/*
 * Wraps one comment, reusing CommentBean.CommentListBean as its type.
 */
package com.alsarex.brand.garromex.entity;

public class CommentInfo {

    public CommentBean.CommentListBean comment_info;
}
