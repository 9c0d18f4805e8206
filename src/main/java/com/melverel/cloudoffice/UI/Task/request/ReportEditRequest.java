package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

/**
 * 日志编辑的请求
 */
public class ReportEditRequest extends BaseTaskRequest {
    public ReportEditRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {
        super(params, context, taskEventAdapter);
    }

    @Override
    public Object parseResponse(int statusCode, String json) {
        MethodBeat.i(80750);
        super.parseResponse(statusCode, json);

        // Nothing is parsed or delivered once there is no listener or the request was cancelled.
        if (listener == null || listener.isCanceled()) {
            MethodBeat.o(80750);
            return null;
        }

        try {
            final TaskResult task = new TaskResult();
            final JSONObject jsonObject = new JSONObject(json);
            // Success is only "state" == 1. A missing "state" counts as failure.
            task.setState(jsonObject.optInt("state") == 1);
            task.setMessage(jsonObject.optString("message"));
            task.code = jsonObject.optInt("code");
            // The result is posted to the handler for onStart, so this method returns null.
            handler.post(() -> deliver(task));
        } catch (Exception e) {
            postError(e);
        }
        MethodBeat.o(80750);
        return null;
    }

    private void deliver(TaskResult task) {
        MethodBeat.i(80752);
        listener.onStart(task);
        MethodBeat.o(80752);
    }

    @Override
    public String detach() {
        MethodBeat.i(80751);
        String detach = new StringBuilder(super.detach()).append("/report/edit").toString();
        MethodBeat.o(80751);
        return detach;
    }
}
