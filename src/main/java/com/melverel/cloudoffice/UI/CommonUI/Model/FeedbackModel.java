package com.melverel.cloudoffice.UI.CommonUI.Model;

/**
 * Feedback form values; rating has a setter but no getter.
 */
public class FeedbackModel {
    public boolean anonymous;
    public String content;
    public int rating;
    public int code;

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
