package com.melverel.cloudoffice.UI.CommonUI.helper;

import android.content.Context;

/**
 * Holds a context and a WebConfig for web pages.
 */
public class WebParams {
    Context context;
    WebConfig config;

    public WebParams(Context c, WebConfig config) {
        context = c;
        this.config = config;

    }
}
