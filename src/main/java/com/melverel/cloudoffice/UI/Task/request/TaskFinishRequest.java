package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

import org.json.JSONObject;

/**
 * Finishes a task and reports the outcome to the listener through onSkip.
 */
public class TaskFinishRequest extends BaseTaskRequest {
    public TaskFinishRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        this.encrypted = false;
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80796);
        super.parseResponse(code, body);
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final TaskResult result = new TaskResult();
                // The body is read by hand, so only message, state and code are kept.
                JSONObject json = new JSONObject(body);
                result.setMessage(json.optString("message"));
                // Only a state of exactly 1 counts as success; a missing key reads as 0 and so as
                // failure.
                result.setState(json.optInt("state") == 1);
                // A missing "code" key reads as 0.
                result.code = json.optInt("code");
                // The listener is called on the handler's thread.
                this.handler.post(new Runnable() {
                    public void run() {
                        TaskFinishRequest.this.notifySkip(result);
                    }
                });
            } catch (Exception e) {
                // Invalid JSON goes to the error path and onSkip is not called.
                this.postError(e);
            }

            MethodBeat.o(80796);
            // Always returns null; the result reaches callers only through the listener.
            return null;
        } else {
            MethodBeat.o(80796);
            return null;
        }
    }

    private void notifySkip(TaskResult result) {
        MethodBeat.i(80798);
        this.listener.onSkip(result);
        MethodBeat.o(80798);
    }

    @Override
    public String detach() {
        MethodBeat.i(80797);
        String url = new StringBuilder(super.detach()).append("/task/finish").toString();
        MethodBeat.o(80797);
        return url;
    }
}
