package com.melverel.cloudoffice.UI.File.mvp.view;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * Callback for a file operation (delete, copy, share ...) that has finished, with its result.
 */
public interface FileOperateCallback {
    void onOperationDone(FileDetailResult result);
}
