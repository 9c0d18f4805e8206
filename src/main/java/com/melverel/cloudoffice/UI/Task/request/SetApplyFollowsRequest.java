package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

public class SetApplyFollowsRequest extends BaseTaskRequest {
    public SetApplyFollowsRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {
        super(params, context, taskEventAdapter);
    }

    @Override
    public Object parseResponse(int statusCode, String json) {
        MethodBeat.i(81003);

        // The base parsing runs before the cancellation check, so it runs even for cancelled
        // requests.
        super.parseResponse(statusCode, json);

        if (listener == null || listener.isCanceled()) {
            MethodBeat.o(81003);
            return null;
        }

        try{
            final TaskResult task = new TaskResult();
            final JSONObject jsonObject = new JSONObject(json);
            // State is true only when "state" is 1. Missing fields give 0 or an empty string.
            task.setState(jsonObject.optInt("state") == 1);
            task.setMessage(jsonObject.optString("message"));
            task.setCode(jsonObject.optInt("code"));
            // The result is posted to the handler, and null is returned; the listener's onStart
            // receives it.
            handler.post(() -> deliver(task));
        } catch (Exception e) {
            // Malformed JSON is reported through postError, and no onStart call is made.
            postError(e);
        }

        MethodBeat.o(81003);
        return null;
    }

    private void deliver(TaskResult task) {
        MethodBeat.i(81005);
        listener.onStart(task);
        MethodBeat.o(81005);
    }

    @Override
    public String detach() {
        MethodBeat.i(81004);
        String detach = new StringBuilder(super.detach()).append("/apply/set_follows").toString();
        MethodBeat.o(81004);
        return detach;
    }
}
