package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import org.json.JSONObject;

/**
 * 推送的任务状态变化: 任务的组织、id、类型与新状态.
 */
public class TaskUpdateEvent {
    private final TaskDetail schedule;

    public TaskUpdateEvent(JSONObject obj) {
        // The id and type keys are read the same way as for ScheduleInfo.
        schedule = new ScheduleInfo(obj).getSchedule();
        schedule.status = obj.optInt("status");
    }

    public TaskDetail getSchedule() {
        return schedule;
    }
}
