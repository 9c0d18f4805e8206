package com.melverel.cloudoffice.Util;

import android.content.Context;

/**
 * Opens a link from a message card: app pages it can route are handled in the app, everything
 * else in the browser screen (WebUtils.handleOrOpenUrl).
 */
public class UrlHandler {

    public static boolean handleUrl(Context context, String url) {
        return WebUtils.handleOrOpenUrl(context, url);
    }
}
