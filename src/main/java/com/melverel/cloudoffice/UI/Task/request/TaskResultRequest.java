package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

/**
 * Fetches a task result as a model; failures become a TaskResult built from the code and message.
 */
public class TaskResultRequest extends ModelRequest<TaskResult> {
    public TaskResultRequest(RequestParams params, Context context) {
        super(params, context);
        // Set after the super constructor so it overrides any value the base class assigned.
        this.encrypted = false;
    }

    @Override
    public TaskResult parseToModel(int code, String body) throws JSONException {
        MethodBeat.i(80983);
        // A malformed body throws JSONException to the caller of parseModel.
        TaskResult result = new TaskResult(body);
        MethodBeat.o(80983);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        MethodBeat.i(80984);
        // The failure model always has a false state.
        TaskResult result = new TaskResult(false, code, message);
        MethodBeat.o(80984);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80985);
        StringBuffer buffer = new StringBuffer(super.detach());
        // The path is the parent URL plus a string resource, appended without a separator.
        buffer.append(this.getString(R.string.q0));
        String url = buffer.toString();
        MethodBeat.o(80985);
        return url;
    }
}
