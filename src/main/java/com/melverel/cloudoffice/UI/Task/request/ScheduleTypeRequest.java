package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskTypeResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 日程类型接口
 */

public class ScheduleTypeRequest extends BaseTaskRequest {
    public ScheduleTypeRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    /**
     * Type lists are delivered only while the listener is alive; parse errors go to postError.
     */
    @Override
    public Object parseResponse(int code, String response) {
        super.parseResponse(code, response);
        if (listener == null || listener.isCanceled()) {
            return null;
        }
        TaskTypeResponse result;
        try {
            result = new TaskTypeResponse(response);
            this.handler.post(() -> deliver(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void deliver(TaskTypeResponse result) {
        this.listener.onStats(result);
    }

    @Override
    public String detach() {
        // Appended to the base path from the parent class.
        StringBuilder sbJson = new StringBuilder(super.detach());
        sbJson.append("/schedules/types");
        return sbJson.toString();
    }
}
