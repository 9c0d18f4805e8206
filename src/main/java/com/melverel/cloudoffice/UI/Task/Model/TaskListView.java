package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.Base.ContextProvider;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import java.util.List;

/**
 * Task list screen; it is also a ContextProvider, so callers can get a Context from it.
 */
public interface TaskListView extends ContextProvider {

    void showTask(TaskResult entity);

    void clearList();

    void showTaskList(List<ResumeModel> list);

    void showTaskItem(ResumeModel entity);

    void removeTask(TaskResult entity);
}
