package com.melverel.cloudoffice.UI.Message.event;

import java.io.Serializable;

/**
 * Serializable so it can travel in a Bundle or Intent; every field starts null.
 */
public class ShareInfo implements Serializable {
    private String title;
    private String content;
    private String url;
    private String path;

    public ShareInfo() {
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
