package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;

import org.json.JSONException;

public class ScheduleRecycleLoader extends ModelRequest<TaskListModel> {

    public ScheduleRecycleLoader(RequestParams params, Context context) {
        super(params, context);
    }
    /**
     * Any JSONException from the TaskListModel constructor reaches the caller, because nothing is
     * caught here.
     */
    public TaskListModel parseResult(int what, String json) throws JSONException {

        return new TaskListModel(json, null);
    }

    public TaskListModel createErrorResult2(int what, String json) {

        // Builds an error model without parsing. The int becomes the code and the raw string the
        // message.
        TaskListModel model = new TaskListModel();
        model.code = what;
        model.message = json;
        return model;
    }

    @Override
    public String detach() {

        // Appends the recycle path to the base URL. For example, base "X" gives
        // "X/schedules/recycle".
        return new StringBuilder(super.detach()).append("/schedules/recycle").toString();
    }

    @Override
    public TaskListModel parseToModel(int what, String body) throws JSONException {
        return parseResult(what, body);
    }

    @Override
    public TaskListModel createErrorResult(int what, String body) {
        return createErrorResult2(what, body);
    }
}
