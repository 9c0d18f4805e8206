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

}
