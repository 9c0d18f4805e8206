package com.melverel.cloudoffice.UI.File.mvp.view;

import com.melverel.cloudoffice.UI.File.callback.FileListConfig;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

/**
 * A screen showing one group's file list: it takes the list's display settings and the group.
 */
public interface FileListView {
    void setFileListConfig(FileListConfig config);

    void setGroup(Tgroup group);
}
