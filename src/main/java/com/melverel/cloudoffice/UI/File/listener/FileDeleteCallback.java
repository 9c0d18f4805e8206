package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of a delete.
 */
public interface FileDeleteCallback extends FileBaseView {
    void onDelete(FileDetailResult deleteResult);
}
