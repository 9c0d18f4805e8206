package com.melverel.cloudoffice.UI.File.mvp.view;

import android.view.View;

import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

/**
 * Callback of the file list's item operations: a file opened, a file made available offline, and
 * taps and long presses on an item.
 */
public interface FileOperationCallback {
    void onOpen();

    void onOffline();

    void onFileItemClick2(View view, int position, FileModel2 model);

    void onFileItemLongClick2(View view, int position, FileModel2 model);
}
