package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;

/**
 * Host helpers that do nothing: getEmptyHost always returns an empty string and clearHost has no
 * effect.
 */
public class EmotionHostStub {

    public static String getEmptyHost(Context context) {
        return "";
    }

    public static void clearHost(Context context, String host) {
    }
}
