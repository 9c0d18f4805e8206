package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The smile drawable result of the chat part.
 */
public class SmileDrawableResult {

    public SmileDrawableResult() {
    }

    private String drawable;
    private String url;

    public String getDrawable() {
        return drawable;
    }

    public String getUrl() {
        return url;
    }
}
