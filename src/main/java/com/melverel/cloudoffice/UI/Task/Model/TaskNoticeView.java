package com.melverel.cloudoffice.UI.Task.Model;

import android.app.Activity;

import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskNoticeModel;

import java.util.List;

/**
 * Notice screen; a list of notices and a single notice list model come through separate callbacks.
 */
public interface TaskNoticeView {
    void showNoticeList(List<TaskNoticeModel> list);

    void showNotice(TaskNoticeListModel entity);

    void showError(Exception error);

    boolean isDetached();

    Activity getHostActivity();
}
