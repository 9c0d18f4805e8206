package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;

/**
 * View callback that receives the detail result of a move.
 */
public interface FileMoveCallback extends FileBaseView {
    void onMove(FileDetailResult result);
}
