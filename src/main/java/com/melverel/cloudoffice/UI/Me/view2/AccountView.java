package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.ActivityProvider;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;

/**
 * The file list comes with its holder.
 */
public interface AccountView extends ActivityProvider {

    void onFileListLoaded(ResultHolder<FileListResponse> holder, FileListResponse result);

}
