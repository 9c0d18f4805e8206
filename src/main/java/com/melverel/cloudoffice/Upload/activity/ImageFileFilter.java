/*
 * File filter for picking images that accepts folders and files whose names have an image
 * extension, rejecting every name that starts with a dot.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.content.Context;

import com.melverel.cloudoffice.Upload.util.MimeTypes;

import java.io.File;
import java.io.FileFilter;

/**
 * 只显示图片文件和（非隐藏的）文件夹
 */
class ImageFileFilter implements FileFilter {

    private final Context context;

    ImageFileFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(File file) {
        // Dot names are rejected even for folders, so hidden folders are never entered.
        if (file.getName().startsWith(".")) {
            return false;
        }
        // Decided by the name only, through MimeTypes.isImage, not by the file's contents.
        return file.isDirectory() || MimeTypes.isImage(file.getName());
    }
}
