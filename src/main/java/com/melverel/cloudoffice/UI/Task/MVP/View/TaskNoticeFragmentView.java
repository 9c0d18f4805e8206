package com.melverel.cloudoffice.UI.Task.MVP.View;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;

/**
 * The task notice list as its presenter sees it: a loaded page or an error.
 */
public interface TaskNoticeFragmentView {
    Activity getHostActivity();

    boolean isDetached();

    void showNoticeList(TaskNoticeListModel model);

    void showNoticeError(Exception e);
}
