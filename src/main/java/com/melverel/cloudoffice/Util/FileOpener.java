package com.melverel.cloudoffice.Util;

import android.content.Context;

import java.io.File;

/**
 * Opens a local file with the app that handles its type (FileUtils.openFile).
 */
public class FileOpener {

    public static void open(Context context, File file) {
        FileUtils.openFile(context, file);
    }
}
