/*
 * Parses the response body as a TaskDetail and posts it to the listener's onDetail through the
 * inherited handler; a parse exception goes to postError. A null or cancelled listener gets
 * nothing. The path is the inherited one plus /schedules/snapshot. Unlike TaskItemRequest, the
 * constructor leaves the inherited encrypted flag untouched.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 任务快照历史: 结果经 onDetail 回调.
 */
public class SnapshotScheduleRequest extends BaseTaskRequest {

    public SnapshotScheduleRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public Object parseResponse(int code, String body) {
        super.parseResponse(code, body);
        if (listener == null || listener.isCanceled())
            return null;
        try {
            final TaskDetail detail = new TaskDetail(body);
            handler.post(() -> listener.onDetail(detail));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    @Override
    public String detach() {
        return super.detach() + "/schedules/snapshot";
    }
}
