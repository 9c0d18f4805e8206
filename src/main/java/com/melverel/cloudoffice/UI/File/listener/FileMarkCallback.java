package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileTagInfo;

/**
 * View callback with separate hooks for a mark being added or removed.
 */
public interface FileMarkCallback extends FileBaseView {
    void onMarkAdded(FileTagInfo result);

    void onMarkRemoved(FileTagInfo result);
}
