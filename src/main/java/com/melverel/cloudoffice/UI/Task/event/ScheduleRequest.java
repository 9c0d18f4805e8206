package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

public class ScheduleRequest {
    TaskDetail schedule;

    public ScheduleRequest(TaskDetail schedule) {
        this.schedule = schedule;
    }

    /**
     * Builds a TaskDetail holding only the group id, type and schedule id; every other field keeps
     * its default.
     */
    public ScheduleRequest(String gid, String id, int type) {
        MethodBeat.i(84091);
        schedule = new TaskDetail();
        schedule.gid = gid;
        schedule.scheduleType = type;
        schedule.schId = id;
        MethodBeat.o(84091);
    }

    public TaskDetail getSchedule() {
        return schedule;
    }
}
