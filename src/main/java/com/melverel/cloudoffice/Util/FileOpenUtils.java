package com.melverel.cloudoffice.Util;

import android.app.Activity;

/**
 * Opens a downloaded or local file by its path (FileUtils.openLocalFile).
 */
public class FileOpenUtils {

    /** Opens the file at path; name is the original name that decides the type, or "" to use the path's. */
    public static void open(Activity activity, String path, String name) {
        FileUtils.openLocalFile(activity, path, android.text.TextUtils.isEmpty(name) ? new java.io.File(path).getName() : name);
    }
}
