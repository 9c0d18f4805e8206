package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * 申请单提交
 */
public class ApplyAddLoader extends BaseTaskRequest {

    /**
     * Sent unencrypted; the result reaches the listener through onDone.
     */
    public ApplyAddLoader(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        encrypted = false;
    }

    @Override
    public Object parseResponse(int state, String body) {
        // The base parse runs first, even when the listener was canceled.
        super.parseResponse(state, body);
        if (listener == null || listener.isCanceled())
            return null;
        try {
            TaskResult tResult = new TaskResult(body);
            // Posted to the handler so onDone runs there; null is returned to the base flow.
            handler.post(() -> notifyDone(tResult));
        } catch (Exception e) {
            postError(e);
        }
        return null;
    }

    private void notifyDone(TaskResult result) {
        listener.onDone(result);
    }

    @Override
    public String detach() {
        return super.detach() + "/apply/add";
    }

}
