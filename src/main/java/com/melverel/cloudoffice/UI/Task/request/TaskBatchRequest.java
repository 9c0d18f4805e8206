/*
 * Sends to the inherited path plus /schedules/batch, with the inherited encrypted flag set to
 * false. After the inherited parse step, the body becomes a TaskResult, and onDone is posted
 * through the inherited handler. Nothing is delivered when the listener is null or cancelled, and
 * a parse exception goes to postError; every path returns null.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 批量管理: 对符合筛选条件的全部任务执行一个操作 (op), 结果经 onDone 回调.
 */
public class TaskBatchRequest extends BaseTaskRequest {

    public TaskBatchRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        encrypted = false;
    }

    @Override
    public Object parseResponse(int state, String body) {
        super.parseResponse(state, body);
        if (listener == null || listener.isCanceled())
            return null;
        try {
            final TaskResult result = new TaskResult(body);
            handler.post(() -> listener.onDone(result));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    @Override
    public String detach() {
        return super.detach() + "/schedules/batch";
    }
}
