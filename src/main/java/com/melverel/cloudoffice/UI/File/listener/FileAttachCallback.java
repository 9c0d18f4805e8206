package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileListResult4;

/**
 * View callback with separate hooks for an attachment being added or removed.
 */
public interface FileAttachCallback extends FileBaseView {
    void onAttachAdded(FileListResult4 result);

    void onAttachRemoved(FileListResult4 result);
}
