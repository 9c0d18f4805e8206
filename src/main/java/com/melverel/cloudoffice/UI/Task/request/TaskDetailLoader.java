package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * Loads task detail and keeps the base encryption setting.
 */
public class TaskDetailLoader extends ModelRequest<TaskResult> {

    public TaskDetailLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public TaskResult parseToModel(int state, String body) throws JSONException {
        // Full parsing is left to the TaskResult constructor.
        return new TaskResult(body);
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        return new TaskResult(false, code, message);
    }

    @Override
    public String detach() {
        // Resource path appended directly to the base URL.
        StringBuffer buffer = new StringBuffer(super.detach()).append(getResString(R.string.fu));
        return buffer.toString();
    }

}
