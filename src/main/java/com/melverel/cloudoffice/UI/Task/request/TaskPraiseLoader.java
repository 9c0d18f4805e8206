package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * Praise request, sent unencrypted.
 */
public class TaskPraiseLoader extends ModelRequest<TaskResult> {

    public TaskPraiseLoader(RequestParams params, Context context) {
        super(params, context);
        encrypted = false;
    }

    @Override
    public TaskResult parseToModel(int state, String body) throws JSONException {
        // TaskResult parses the whole body itself.
        return new TaskResult(body);
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        return new TaskResult(false, code, message);
    }

    @Override
    public String detach() {
        // Resource path appended directly to the base URL.
        StringBuffer buffer = new StringBuffer(super.detach()).append(getResString(R.string.pw));
        return buffer.toString();
    }

}
