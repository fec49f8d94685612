/*
 * Read-only holder for one comment: the commenter's id and name, the time, the text and a picture.
 * PurchaseComment inherits all of it.
 */
package com.cydeno.cxbang.model.entity;

/**
 * 商机评论
 */
public class Comment {

    private int commentUserId;
    private String commentUserName;
    private String commentTime;
    private String content;
    private String picture;

    /**
     * An int field, so it reads 0 when no value was set.
     */
    public int getCommentUserId() {
        return commentUserId;
    }

    public String getCommentUserName() {
        return commentUserName;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
