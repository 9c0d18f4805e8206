package com.melverel.cloudoffice.UI.Me.view2;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Task.Model.OperateLog;

/**
 * This view shows log entries and removes them.
 */
public interface FolderView extends MvpView {

    void showLog(OperateLog log);

    void removeLog(OperateLog log);
}
