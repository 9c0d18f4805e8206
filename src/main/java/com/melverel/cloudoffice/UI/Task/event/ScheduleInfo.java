package com.melverel.cloudoffice.UI.Task.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;

import org.json.JSONObject;

public class ScheduleInfo
{
    TaskDetail schedule;

    public ScheduleInfo(TaskDetail schedule)
    {
        this.schedule = schedule;
    }

    /**
     * Picks the id by key priority: task 1, report 2, apply 3, act 5, vote 6, then sch_id with
     * type from scd_type.
     */
    public ScheduleInfo(JSONObject obj)
    {
        MethodBeat.i(84110);
        schedule = new TaskDetail();
        schedule.gid = obj.optString("gid");
        // Checks use has, so a key present with an empty value still wins over keys below it.
        if (obj.has("task_id"))
        {
            schedule.schId = obj.optString("task_id");
            schedule.scheduleType = 1;
        }
        else if (obj.has("report_id"))
        {
            schedule.schId = obj.optString("report_id");
            schedule.scheduleType = 2;
        }
        else if (obj.has("apply_id"))
        {
            schedule.schId = obj.optString("apply_id");
            schedule.scheduleType = 3;
        }
        else if (obj.has("act_id"))
        {
            schedule.schId = obj.optString("act_id");
            schedule.scheduleType = 5;
        }
        else if (obj.has("vote_id"))
        {
            schedule.schId = obj.optString("vote_id");
            schedule.scheduleType = 6;
        }
        else if (obj.has("sch_id"))
        {
            schedule.schId = obj.optString("sch_id");
            // With none of these keys, schId and scheduleType keep their TaskDetail defaults.
            schedule.scheduleType = obj.optInt("scd_type");
        }
        MethodBeat.o(84110);
    }

    public TaskDetail getSchedule()
    {
        return schedule;
    }
}
