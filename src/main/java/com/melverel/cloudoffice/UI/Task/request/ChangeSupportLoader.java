package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSupportLoader extends ModelRequest<TaskResult> {


    /**
     * Set here but never read in this class.
     */
    int supportType = 1;
    String changeSupportPath = "/report/change_support";

    public ChangeSupportLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public TaskResult createErrorResult(int code, String message) {
        return new TaskResult(false, code, message);
    }

    @Override
    public TaskResult parseToModel(int state, String body) throws JSONException {
        // Success comes from data equal to 1, not from the response's state field.
        JSONObject json = new JSONObject(body);
        return new TaskResult(json.optInt("data") == 1,
                json.optInt("code"),
                json.optString("message"));
    }

    @Override
    public String detach() {
        // The path is a field, so a subclass or caller in this package can change it.
        return super.detach() + changeSupportPath;
    }
}
