package com.melverel.cloudoffice.UI.File.listener;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Me.entity.model.StorageUsage;

/**
 * Extends the MVP view directly and gets storage usage at download start and end.
 */
public interface FileDownloadCallback extends MvpView {
    void onDownloadStart(StorageUsage result);

    void onDownloadDone(StorageUsage result);
}
