package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

import org.json.JSONObject;

/**
 * Finishes a vote and reports the outcome to the listener through onSkip, like the task-finish
 * request.
 */
public class VoteFinishRequest extends BaseTaskRequest {
    public VoteFinishRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
        // Set after the super constructor so it overrides any value the base class assigned.
        this.encrypted = false;
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80816);
        super.parseResponse(code, body);
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final TaskResult result = new TaskResult();
                JSONObject json = new JSONObject(body);
                result.setMessage(json.optString("message"));
                // Only a state of exactly 1 counts as success; a missing key reads as 0.
                result.setState(json.optInt("state") == 1);
                // A missing "code" key reads as 0.
                result.code = json.optInt("code");
                // The listener is called on the handler's thread.
                this.handler.post(new Runnable() {
                    public void run() {
                        VoteFinishRequest.this.notifySkip(result);
                    }
                });
            } catch (Exception e) {
                // Invalid JSON goes to the error path and onSkip is not called.
                this.postError(e);
            }

            MethodBeat.o(80816);
            // Always returns null; the result is only delivered through the listener.
            return null;
        } else {
            MethodBeat.o(80816);
            return null;
        }
    }

    private void notifySkip(TaskResult result) {
        MethodBeat.i(80818);
        this.listener.onSkip(result);
        MethodBeat.o(80818);
    }

    @Override
    public String detach() {
        MethodBeat.i(80817);
        String url = new StringBuilder(super.detach()).append("/vote/finish").toString();
        MethodBeat.o(80817);
        return url;
    }
}
