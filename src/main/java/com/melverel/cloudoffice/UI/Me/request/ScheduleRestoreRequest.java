package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;

import org.json.JSONException;

/**
 * Restores schedules from the recycle bin, returning a plain TaskResult.
 */
public class ScheduleRestoreRequest extends ModelRequest<TaskResult> {
    public ScheduleRestoreRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    public TaskResult parseToModel(int i, String response) throws JSONException {
        MethodBeat.i(77188);
        TaskResult taskResult = new TaskResult(response);
        MethodBeat.o(77188);
        return taskResult;
    }

    @Override
    public TaskResult createErrorResult(int i, String message) {
        MethodBeat.i(77189);
        // Error results carry only the code and message, so callers read failure from them.
        TaskResult taskResult = new TaskResult();
        taskResult.code = i;
        taskResult.message = message;
        MethodBeat.o(77189);
        return taskResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(77190);
        // Appends the endpoint path to the base URL, so the base must not end with a slash.
        String url = super.detach() + "/schedules/restore";
        MethodBeat.o(77190);
        return url;
    }
}
