package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileCountResult;

/**
 * View callback with separate hooks for a tag being added, removed or changed.
 */
public interface FileTagCallback extends FileBaseView {
    void onTagAdded(FileCountResult result);

    void onTagRemoved(FileCountResult result);

    void onTagChanged(FileCountResult result);
}
