package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.Task.Adapter.TaskListAdapter;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

public interface TaskListView2 extends TaskViewCallback {
    /**
     * Delivers one page of filtered task items to the list screen.
     */
    void showTaskItems(String gid, int value, TaskFilterModel message, boolean spec, boolean crop, boolean error, int tag);

    void showError(String fileName);

    /**
     * Lets the presenter hand the list its adapter.
     */
    void setAdapter(TaskListAdapter adapter);
}
