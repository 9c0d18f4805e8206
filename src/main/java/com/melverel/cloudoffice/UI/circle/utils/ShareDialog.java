package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;

/**
 * The share of a web page to a WeChat chat, under the name the help pages use.
 */
public class ShareDialog extends ShareImageTask {

    public static final int DEFAULT_SHARE_TYPE = imageName;

    public ShareDialog(Context context) {
        super(context);
    }
}
