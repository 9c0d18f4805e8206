package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileListResult3;

/**
 * View callback notified both when a rename starts and when it is done.
 */
public interface FileRenameCallback extends FileBaseView {
    void onRenameStart(FileListResult3 result);
    void onRenameDone(FileListResult3 result);
}
