package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileSelectionParser;

/**
 * Plain listener, not a view: it does not extend the base view contract.
 */
public interface FileSortCallback {
    void onSortChanged(FileSelectionParser result);
}
