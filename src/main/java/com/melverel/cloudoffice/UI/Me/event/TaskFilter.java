package com.melverel.cloudoffice.UI.Me.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;

public class TaskFilter {
    public TaskDetail task;

    public TaskFilter(TaskDetail task) {
        this.task = task;
    }

    public TaskFilter() {
    }

  public boolean matches(TaskItem task) {
     MethodBeat.i(78204);
    if (task == null || this.task == null) {
           MethodBeat.o(78204);
        return false;
    }
    if (!task.gid.equals(this.task.gid)) {
         MethodBeat.o(78204);
        return false;
    }
    if (!task.scheduleId.equals(this.task.schId)) {
         MethodBeat.o(78204);
        return false;
    }
    if (task.scheduleType != this.task.scheduleType) {
         MethodBeat.o(78204);
        return false;
    }
    MethodBeat.o(78204);
    return true;
  }
}
