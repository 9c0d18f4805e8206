package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of a selected item.
 */
public interface ItemSelectCallback extends FileBaseView {
    void onItemSelected(FileDetailResult result);
}
