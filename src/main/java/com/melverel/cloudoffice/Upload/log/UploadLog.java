package com.melverel.cloudoffice.Upload.log;

import android.os.Environment;

import java.io.File;

public class UploadLog {

    private static final String logDir = Environment.getExternalStorageDirectory() + File.separator + "115CloudOffice" + File.separator + "Log";

    /**
     * Accepts a message and an exception but does nothing with them, so callers may pass anything,
     * including nulls.
     */
    public static void log(String content, Exception e) {
        // no-op
    }

}
