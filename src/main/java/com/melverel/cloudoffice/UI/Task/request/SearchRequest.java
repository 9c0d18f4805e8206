package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * 日程搜索接口
 */

public class SearchRequest extends ModelRequest<TaskListModel> {
    public SearchRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Search hits are parsed without an adapter.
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
     * The error model carries the HTTP code and the message.
     */
    public TaskListModel buildErrorResult(int code, String message) {
        TaskListModel model = new TaskListModel();
        model.code = code;
        model.message = message;
        return model;
    }

    @Override
    public String detach() {
        StringBuffer sb = new StringBuffer(super.detach());
        // Appended to the base path from the parent class.
        sb.append("/schedules/search_sub");
        return sb.toString();
    }
}
