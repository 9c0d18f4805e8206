package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileListConfig;

/**
 * View callback that receives a list configuration from a batch operation.
 */
public interface FileBatchCallback extends FileBaseView {
    void onBatchResult(FileListConfig result);
}
