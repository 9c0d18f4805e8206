package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileItem;

/**
 * View callback that receives the loaded file item.
 */
public interface FileDetailCallback extends FileBaseView {
    void onDetailLoaded(FileItem result);
}
