package com.melverel.cloudoffice.UI.CRM.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.SortableMember;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Event wrapping a task list. The list is stored as given and is not copied.
 */
public class TaskListEvent {
    private List<SortableMember> tasks;

    public TaskListEvent(List<SortableMember> tasks) {
        this.tasks = tasks;
    }

    public List<SortableMember> getTasks() {
        return tasks;
    }

    /**
     * Uses EventBus.a().f rather than e, unlike most posts in this package.
     */
    public static void post(List<SortableMember> tasks) {
        MethodBeat.i(52951);
        EventBus.getDefault().postSticky(new TaskListEvent(tasks));
        MethodBeat.o(52951);
    }
}
