package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of opening a file.
 */
public interface FileOpenCallback extends FileBaseView {
    void onOpen(FileDetailResult result);
}
