package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.SyncResult;

/**
 * View callback that receives a SyncResult; it declares no error callback of its own.
 */
public interface FileListView extends MvpView {

    void onListItemLoaded(SyncResult result);
}
