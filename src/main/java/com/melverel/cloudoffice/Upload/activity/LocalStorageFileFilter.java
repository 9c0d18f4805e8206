/*
 * File filter for browsing local storage that accepts readable files and folders unless they are
 * hidden.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;

/**
 * 本地存储：文件夹和文件都显示，隐藏文件（以 "." 开头）不显示
 */
class LocalStorageFileFilter implements FileFilter {

    private final Context context;

    LocalStorageFileFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(File file) {
        // Checks both the hidden flag and a leading dot, and drops entries the process cannot
        // read.
        return !file.isHidden() && !file.getName().startsWith(".") && file.canRead();
    }
}
