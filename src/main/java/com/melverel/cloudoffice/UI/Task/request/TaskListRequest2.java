package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

public class TaskListRequest2 extends ModelRequest<TaskResult>{
    public TaskListRequest2(RequestParams params, Context context) {

        super(params, context);
        // Turns off the base class's encrypted flag for this request only.
        this.encrypted = false;
    }

    @Override
    public TaskResult parseToModel(int statusCode, String obj) throws JSONException {
        MethodBeat.i(80755);
        TaskResult result = new TaskResult(obj);
        MethodBeat.o(80755);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int statusCode, String obj) {
        MethodBeat.i(80756);
        // A failed result carrying the status code and the raw body.
        TaskResult result = new TaskResult(false, statusCode, obj);
        MethodBeat.o(80756);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80757);
        // The sub-path comes from a string resource appended to the base path.
        String detach = new StringBuffer(super.detach()).append(getResourceText(R.string.kb)).toString();
        MethodBeat.o(80757);
        return detach;
    }
}
