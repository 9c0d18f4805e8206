package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.RenameResult;

/**
 * View callback that receives the rename result of a file event.
 */
public interface FileEventCallback extends FileBaseView {
    void onFileEvent(RenameResult result);
}
