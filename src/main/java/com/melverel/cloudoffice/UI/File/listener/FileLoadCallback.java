package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.OperationStateResult;

/**
 * View callback that receives the operation state once a file has loaded.
 */
public interface FileLoadCallback extends FileBaseView {
    void onFileLoaded(OperationStateResult result);
}
