package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileLogResult;

/**
 * View callback that receives the log result of a share.
 */
public interface FileShareCallback extends FileBaseView {
    void onShare(FileLogResult result);
}
