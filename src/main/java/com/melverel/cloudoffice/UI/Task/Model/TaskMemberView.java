package com.melverel.cloudoffice.UI.Task.Model;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

/**
 * Member screen; it gets its Context through TaskLoadView.
 */
public interface TaskMemberView extends TaskLoadView {

    void addMember(TaskResult entity);

    void removeMember(TaskResult entity);
}
