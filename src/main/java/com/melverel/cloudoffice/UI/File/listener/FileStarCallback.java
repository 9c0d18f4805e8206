package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of starring a file.
 */
public interface FileStarCallback extends FileBaseView {
    void onStar(FileDetailResult result);
}
