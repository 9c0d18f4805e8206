package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;

import java.util.ArrayList;

/**
 * View callback that gets the detail result together with the list of loaded models.
 */
public interface FileListCallback extends FileBaseView {
    void onListLoaded(FileDetailResult result, ArrayList<FileModel2> list);
}
