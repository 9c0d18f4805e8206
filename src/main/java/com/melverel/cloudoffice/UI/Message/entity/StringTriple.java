package com.melverel.cloudoffice.UI.Message.entity;

/**
 * Holds a title, a link and a summary; all three start as null.
 */
public class StringTriple {
    private String title;
    private String link;
    private String summary;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSummary() {
        return summary;
    }

    private String avatar;
    private String faceUrl;
    private String name;
    private String userId;

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
