package com.melverel.cloudoffice.event;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.EventBusUtil;

import org.json.JSONObject;

public class TaskTextEvent {

    private String taskId;
    private String text;

    /**
     * Argument order is text first, then taskId, unlike the field order.
     */
    public TaskTextEvent(String text, String taskId){
        this.text = text;
        this.taskId = taskId;
    }

    /**
     * Builds the event from a JSON payload; optString yields an empty string, not null, when
     * "task_id" or "text" is absent.
     */
    public static void post(JSONObject json) {
        MethodBeat.i(91654);
        String taskId = json.optString("task_id");
        String text = json.optString("text");
        EventBusUtil.post(new TaskTextEvent(text,taskId));
        MethodBeat.o(91654);
    }

    public String getTaskId(){
        return this.taskId;
    }

    public String getText(){
        return this.text;
    }

}
