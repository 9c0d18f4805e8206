package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

/**
 * Parses bodies into TaskResult; any parse exception falls back to a result carrying the status
 * code and raw body as message.
 */
public class TaskModelRequest extends BaseCircleRequest<TaskResult> {
    public TaskModelRequest(RequestParams params, Context content) {
        super(params, content);
    }

    /**
     * On exception the raw body becomes the message, so it may be shown to the user as is.
     */
    protected TaskResult parseTaskModel(int statusCode, String raw) {
        try {
            return new TaskResult(raw);
        } catch (Exception e) {
            Logger.error(e);
            TaskResult m = new TaskResult();
            m.code = statusCode;
            m.message = raw;
            return m;
        }
    }

    protected TaskResult newTaskModel(int statusCode, String raw) {
        TaskResult m = new TaskResult();
        m.code = statusCode;
        m.message = raw;
        return m;
    }

    @Override
    protected TaskResult parseFailureResponse(int code, String raw) {
        return parseTaskModel(code, raw);
    }

    /**
     * Error responses skip parsing entirely and keep the raw text.
     */
    @Override
    protected TaskResult parseError(int code, String raw) {
        return newTaskModel(code, raw);
    }
}
