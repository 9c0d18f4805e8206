package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Adds a report and reports the parsed result to the listener through onFail, whatever the
 * result's state.
 */
public class ReportAddRequest extends BaseTaskRequest {
    public ReportAddRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        // Set after the super constructor so it overrides any value the base class assigned.
        this.encrypted = false;
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80914);
        // The base handling runs first; everything below only delivers the parsed body to the
        // listener.
        super.parseResponse(code, body);
        // A missing or cancelled listener gets no callback and the body is not parsed.
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final TaskResult result = new TaskResult(body);
                // The result is delivered through the handler, so the listener runs on the
                // handler's thread rather than the one parsing the response.
                this.handler.post(new Runnable() {
                    public void run() {
                        ReportAddRequest.this.notifyFail(result);
                    }
                });
            } catch (Exception e) {
                // A body that fails to parse goes to the error path instead of onFail.
                this.postError(e);
            }

            MethodBeat.o(80914);
            // Always returns null; the result reaches callers only through the listener.
            return null;
        } else {
            MethodBeat.o(80914);
            return null;
        }
    }

    private void notifyFail(TaskResult result) {
        MethodBeat.i(80916);
        this.listener.onFail(result);
        MethodBeat.o(80916);
    }

    @Override
    public String detach() {
        MethodBeat.i(80915);
        String url = new StringBuilder(super.detach()).append("/report/add").toString();
        MethodBeat.o(80915);
        return url;
    }
}
