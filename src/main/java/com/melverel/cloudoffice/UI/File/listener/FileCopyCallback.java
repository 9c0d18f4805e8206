package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of a copy.
 */
public interface FileCopyCallback extends FileBaseView {
    void onCopy(FileDetailResult result);
}
