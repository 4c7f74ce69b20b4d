/*
 * Plain holder for one product comment, with every text field stored exactly as given and no
 * checks.
 */
package com.syrifen.app.bean;

/**
 * 评论:内容、发表时间、发表人、规格、颜色、星级
 */
public class CommentInfo {
    private String commentContent;
    private String publishTime;
    private String publishName;
    private String rule;
    private String color;
    /**
     * star is an int rating; it stays 0 until setStar is called.
     */
    private int star;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * star has only this setter in the class.
     */
    public void setStar(int star) {
        this.star = star;
    }
}
