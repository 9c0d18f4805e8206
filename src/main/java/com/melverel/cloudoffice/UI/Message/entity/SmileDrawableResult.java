package com.melverel.cloudoffice.UI.Message.entity;

import android.graphics.drawable.Drawable;

/**
 * The smile drawable result of the chat part: the drawable loaded for a smile url, null when the
 * load failed.
 */
public class SmileDrawableResult {

    public SmileDrawableResult(String url, Drawable drawable) {
        this.url = url;
        this.drawable = drawable;
    }

    private Drawable drawable;
    private String url;

    public Drawable getDrawable() {
        return drawable;
    }

    public String getUrl() {
        return url;
    }
}
