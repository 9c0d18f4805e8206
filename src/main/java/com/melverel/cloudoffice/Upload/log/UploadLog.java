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

    /**
     * Appends one time-stamped line to upload.log in the log folder.
     */
    public static void logMessage(String content) {
        File dir = new File(logDir);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (java.io.FileWriter writer = new java.io.FileWriter(new File(dir, "upload.log"), true)) {
            writer.write(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date()) + " " + content + "\n");
        } catch (java.io.IOException ignored) {
        }
    }
}
