/*
 * File filter that accepts any entry the process can read, hidden files and folders included.
 */
package com.melverel.cloudoffice.Upload.activity;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;

/**
 * 所有可读的文件和文件夹，包括隐藏文件
 */
class AllFileFilter implements FileFilter {

    private final Context context;

    AllFileFilter(Context context) {
        this.context = context;
    }

    @Override
    public boolean accept(File file) {
        return file.canRead();
    }
}
