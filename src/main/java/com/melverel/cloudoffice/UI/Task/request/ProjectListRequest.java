package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.ProjectTreeResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONException;

/**
 * 日程项目列表接口
 */

public class ProjectListRequest extends BaseTaskRequest {
    public ProjectListRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    /**
     * Only a JSONException is caught here, so any other exception thrown while parsing the project
     * tree propagates to the caller.
     */
    @Override
    public Object parseResponse(int code, String response) {
        super.parseResponse(code, response);
        if (listener == null || listener.isCanceled()) {
            return null;
        }
        ProjectTreeResponse result;
        try {
            result = new ProjectTreeResponse(response);
            // The project tree is passed to the listener through the handler.
            handler.post(() -> deliver(result));
        } catch (JSONException e) {
            postError(e);
        }
        return null;
    }

    private void deliver(ProjectTreeResponse result) {
        this.listener.onClear(result);
    }

    @Override
    public String detach() {
        StringBuilder sbJson = new StringBuilder(super.detach());
        sbJson.append("/schedules/projects");
        return sbJson.toString();
    }
}
