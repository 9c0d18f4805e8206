package com.melverel.cloudoffice.UI.Task.presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

public interface TaskMoveView {
    /**
     * Shown when there is nothing to move or list.
     */
    void showEmpty();

    void showTaskChange(String fullName, int gid, TaskFilterModel value);
}
