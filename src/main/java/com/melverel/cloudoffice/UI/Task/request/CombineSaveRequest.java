package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 合并保存分组
 */

public class CombineSaveRequest extends ModelRequest<TaskResult> {
    public CombineSaveRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * The response needs no extra parsing beyond TaskResult.
     */
    @Override
    public TaskResult parseToModel(int code, String response) throws JSONException {
        return new TaskResult(response);
    }

    /**
     * A failure becomes a TaskResult holding the code and message.
     */
    @Override
    public TaskResult createErrorResult(int code, String message) {
        TaskResult result = new TaskResult();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    @Override
    public String detach() {
        StringBuilder sb = new StringBuilder(super.detach());
        // Appended to the base path from the parent class.
        sb.append("/group/combine_save");
        return sb.toString();
    }

}
