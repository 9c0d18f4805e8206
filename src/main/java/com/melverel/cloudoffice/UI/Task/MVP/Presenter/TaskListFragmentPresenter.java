/*
 * Declares loading one page of a group's task list from an offset under a TaskFilterModel, and
 * start to detach the view.
 */
package com.melverel.cloudoffice.UI.Task.MVP.Presenter;

import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;

/**
 * 任务列表页的 presenter.
 */
public interface TaskListFragmentPresenter {

    /**
     * 断开视图, 之后的结果不再交付
     */
    void start();

    void loadTaskList(String gid, int offset, TaskFilterModel filterModel);
}
