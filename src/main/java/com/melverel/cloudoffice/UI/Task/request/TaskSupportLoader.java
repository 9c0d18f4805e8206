package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * Loads task support data; requests go out with encrypted set to false.
 */
public class TaskSupportLoader extends ModelRequest<TaskResult> {

    public TaskSupportLoader(RequestParams params, Context context) {
        super(params, context);
        // Overrides the base encryption flag for this request only.
        encrypted = false;
    }

    @Override
    public TaskResult parseToModel(int state, String body) throws JSONException {
        return new TaskResult(body);
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        return new TaskResult(false, code, message);
    }

    /**
     * Path comes from the string resource appended directly to the base URL, with no separator
     * added here.
     */
    @Override
    public String detach() {
        StringBuffer buffer = new StringBuffer(super.detach()).append(getResString(R.string.ki));
        return buffer.toString();
    }

}
