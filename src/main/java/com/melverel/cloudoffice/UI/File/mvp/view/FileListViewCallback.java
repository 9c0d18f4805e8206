package com.melverel.cloudoffice.UI.File.mvp.view;

import com.melverel.cloudoffice.UI.File.callback.FileListResult3;
import com.melverel.cloudoffice.UI.File.listener.FileBaseView;

/**
 * View callback for the files of one folder: loaded, or failed (the result holds the error).
 */
public interface FileListViewCallback extends FileBaseView {
    void onFileListLoaded(FileListResult3 data);

    void onFileListFailed(FileListResult3 data);
}
