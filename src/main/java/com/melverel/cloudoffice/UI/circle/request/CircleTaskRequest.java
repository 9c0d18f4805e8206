package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Function : 任务请求
 */

public class CircleTaskRequest extends BaseCircleRequest {

    public CircleTaskRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * If parsing throws, the error is logged and a TaskResult is made holding errorCode and the
     * raw reply text as its message.
     */
    @Override
    protected TaskResult buildTextResult(int errorCode, String validResponse) {
        TaskResult valueResponse;
        try {
            valueResponse = new TaskResult(validResponse);
        } catch (Exception e) {
            Logger.error(e);
            valueResponse = new TaskResult();
            valueResponse.code = errorCode;
            valueResponse.message = validResponse;
        }
        return valueResponse;
    }

    @Override
    protected TaskResult buildStatusResult(int errorCode, String message) {
        TaskResult valueResponse = new TaskResult();
        valueResponse.code = errorCode;
        valueResponse.message = message;
        return valueResponse;
    }
}
