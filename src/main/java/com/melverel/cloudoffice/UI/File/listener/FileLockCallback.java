package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of locking a file.
 */
public interface FileLockCallback extends FileBaseView {
    void onLock(FileDetailResult result);
}
