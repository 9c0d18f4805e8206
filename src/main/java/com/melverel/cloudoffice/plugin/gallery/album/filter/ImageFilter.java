package com.melverel.cloudoffice.plugin.gallery.album.filter;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Matches by file name suffix only, ignoring case; the file content is not checked.
 */
public class ImageFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String filename) {
        return !TextUtils.isEmpty(filename) && (isGif(filename) || isJpeg(filename) || isPng(filename));
    }

    public boolean isGif(String s) {
        return s.toLowerCase().endsWith(".gif");
    }

    public boolean isJpeg(String s) {
        return s.toLowerCase().endsWith(".jpg") || s.toLowerCase().endsWith(".jpeg");
    }

    public boolean isPng(String s) {
        return s.toLowerCase().endsWith(".png");
    }
}
