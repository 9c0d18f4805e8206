package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 日程转交接口
 */

public class TransferRequest extends ModelRequest<TaskResult> {
    /**
     * targetId is stored but not used by the code here.
     */
    int targetId;

    public TransferRequest(RequestParams params, Context context, int targetId) {
        super(params, context);
        this.targetId = targetId;
    }

    @Override
    public TaskResult parseToModel(int code, String response) throws JSONException {
        return new TaskResult(response);
    }

    /**
     * Failures come back as a TaskResult carrying the code and message.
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
        sb.append("/schedules/request_transfer");
        return sb.toString();
    }
}
