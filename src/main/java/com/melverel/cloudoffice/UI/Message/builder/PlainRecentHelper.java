package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

/**
 * Adds nothing of its own; all behaviour comes from FullMenuBuilder.
 */
public class PlainRecentHelper extends FullMenuBuilder {
    public PlainRecentHelper(Context context) {
        super(context);
    }
}
