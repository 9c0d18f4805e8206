/*
 * Maps a mime type to one of the type constants by lower-casing it and testing prefixes, then
 * substrings, in order.
 */
package com.melverel.cloudoffice.Download.New.util;

import android.text.TextUtils;

/**
 * Sorts a file by its mime type: 1 picture, 2 video, 3 audio, 4 text or document, 0 any other.
 */
public class FileTypeHelper {
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_PICTURE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;
    public static final int TYPE_DOCUMENT = 4;

    public static int getFileType(String mimeType) {
        // Null or empty returns TYPE_OTHER before toLowerCase could fail.
        if (TextUtils.isEmpty(mimeType)) {
            return TYPE_OTHER;
        }
        String mime = mimeType.toLowerCase();
        if (mime.startsWith("image/")) {
            return TYPE_PICTURE;
        } else if (mime.startsWith("video/")) {
            return TYPE_VIDEO;
        } else if (mime.startsWith("audio/")) {
            return TYPE_AUDIO;
        } else if (mime.startsWith("text/") || mime.startsWith("application/pdf") || mime.contains("msword")
                || mime.contains("officedocument") || mime.contains("ms-excel") || mime.contains("ms-powerpoint")) {
            // Matched by substring, so
            // "application/vnd.openxmlformats-officedocument.wordprocessingml.document" and
            // "Application/MSWord" both land here, while "application/zip" falls through to
            // TYPE_OTHER.
            return TYPE_DOCUMENT;
        }
        return TYPE_OTHER;
    }
}
