package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 汇报发送消息接口
 */

public class SendMessageRequest extends ModelRequest<TaskResult> {

    public SendMessageRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Wraps the raw response in a plain TaskResult.
     */
    @Override
    public TaskResult parseToModel(int code, String response) throws JSONException {
        return new TaskResult(response);
    }

    /**
     * Builds an error result with the code and message so the listener receives a single type on
     * both success and failure.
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
        sb.append("/report/send_message");
        return sb.toString();
    }
}
