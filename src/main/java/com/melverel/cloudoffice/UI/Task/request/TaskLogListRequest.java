/*
 * Reads from the inherited path plus /schedules/log_count and keeps the inherited encrypted flag.
 * After the inherited parse step, the body becomes an IntResult, and onNote is posted through the
 * inherited handler. A null or cancelled listener gets nothing, and a parse exception goes to
 * postError; every path returns null.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.IntResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 任务动态数: 结果经 onNote 回调.
 */
public class TaskLogListRequest extends BaseTaskRequest {

    public TaskLogListRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public Object parseResponse(int code, String body) {
        super.parseResponse(code, body);
        if (listener == null || listener.isCanceled())
            return null;
        try {
            final IntResult result = new IntResult(body);
            handler.post(() -> listener.onNote(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    @Override
    public String detach() {
        return super.detach() + "/schedules/log_count";
    }
}
