package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 高级搜索接口
 */

public class AdvancedSearchRequest extends ModelRequest<TaskListModel> {
    public AdvancedSearchRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Parsed like a plain search, with no adapter.
     */
    @Override
    public TaskListModel parseToModel(int code, String response) throws JSONException {
        return parseResult(code, response);
    }

    @Override
    public TaskListModel createErrorResult(int code, String message) {
        return buildErrorResult(code, message);
    }

    public TaskListModel parseResult(int code, String response) throws JSONException {
        return new TaskListModel(response, null);
    }

    /**
     * Only the message is set on this error model, so its code stays at the model's default.
     */
    public TaskListModel buildErrorResult(int code, String message) {
        TaskListModel model = new TaskListModel();
        model.message = message;
        return model;
    }

    @Override
    public String detach() {
        StringBuilder sb = new StringBuilder(super.detach());
        // Appended to the base path from the parent class.
        sb.append("/schedules/advance_search");
        return sb.toString();
    }
}
