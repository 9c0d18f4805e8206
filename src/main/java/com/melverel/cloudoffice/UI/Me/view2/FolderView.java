package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.OperateLog;

/**
 * This view shows one operation record, or reports that it could not be loaded.
 */
public interface FolderView extends MvpView {

    void onRecordLoaded(OperateLog log);

    void onLoadFailed(OperateLog log);
}
