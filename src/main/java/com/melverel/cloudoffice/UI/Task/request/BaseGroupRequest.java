/*
 * Base for group requests. The inherited encrypted flag is set to false. parseResponse runs the
 * inherited handling, then parses the body as a TaskResult and posts onDone through the inherited
 * handler. A parse exception goes to postError instead. Nothing is delivered when the listener is
 * null or cancelled, and every path returns null.
 */
package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 组织下的编辑请求基类: 路径由子类以 gid 拼接, 结果经 onDone 回调.
 */
public abstract class BaseGroupRequest extends BaseTaskRequest {

    public BaseGroupRequest(RequestParams params, Context context, TaskEventAdapter listener) {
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
}
