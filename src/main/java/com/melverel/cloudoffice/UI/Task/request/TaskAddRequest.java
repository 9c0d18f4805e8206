package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Adds a task and reports the parsed result to the listener through onPause.
 */
public class TaskAddRequest extends BaseTaskRequest {
    public TaskAddRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        // Set after the super constructor so it overrides any value the base class assigned.
        this.encrypted = false;
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80889);
        super.parseResponse(code, body);
        // A missing or cancelled listener gets no callback and the body is not parsed.
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final TaskResult result = new TaskResult(body);
                // The listener is called on the handler's thread, not the one parsing the
                // response.
                this.handler.post(new Runnable() {
                    public void run() {
                        TaskAddRequest.this.notifyPause(result);
                    }
                });
            } catch (Exception e) {
                // A body that fails to parse goes to the error path instead of onPause.
                this.postError(e);
            }

            MethodBeat.o(80889);
            // Always returns null; the result is only delivered through the listener.
            return null;
        } else {
            MethodBeat.o(80889);
            return null;
        }
    }

    private void notifyPause(TaskResult result) {
        MethodBeat.i(80891);
        this.listener.onPause(result);
        MethodBeat.o(80891);
    }

    @Override
    public String detach() {
        MethodBeat.i(80890);
        String url = new StringBuilder(super.detach()).append("/task/add").toString();
        MethodBeat.o(80890);
        return url;
    }
}
