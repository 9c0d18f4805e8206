package com.melverel.cloudoffice.plugin.emotion.util;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded emotion images are kept: one folder per pack (its use code) under the app's
 * cache folder, one file per emotion code.
 */
public class EmotionFileUtil {
    private static final String EMOTION_DIR = "emotion";

    private static File getEmotionDir(Context context, String useCode) {
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        return new File(new File(root, EMOTION_DIR), useCode == null ? "" : useCode);
    }

    public static String getEmotionPath(String useCode, String code, Context context) {
        String name = code == null ? "" : code.replace(File.separatorChar, '_');
        return new File(getEmotionDir(context, useCode), name).getAbsolutePath();
    }
}
