package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;
import com.melverel.a.http.RequestParams;

/**
 * Fetches schedule counts and delivers them to the listener through onSchedule.
 */
public class ScheduleCountRequest extends BaseTaskRequest {
    public ScheduleCountRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public Object parseResponse(int code, String body) {
        MethodBeat.i(80911);
        super.parseResponse(code, body);
        // A missing or cancelled listener gets no callback and the body is not parsed.
        if (this.listener != null && !this.listener.isCanceled()) {
            try {
                final ToDoCountResponse response = new ToDoCountResponse(body);
                // The listener is called on the handler's thread.
                this.handler.post(new Runnable() {
                    public void run() {
                        ScheduleCountRequest.this.notifySchedule(response);
                    }
                });
            } catch (Exception e) {
                // A body that fails to parse goes to the error path and onSchedule is not called.
                this.postError(e);
            }

            MethodBeat.o(80911);
            // Always returns null; the counts reach callers only through the listener.
            return null;
        } else {
            MethodBeat.o(80911);
            return null;
        }
    }

    private void notifySchedule(ToDoCountResponse response) {
        MethodBeat.i(80913);
        this.listener.onSchedule(response);
        MethodBeat.o(80913);
    }

    @Override
    public String detach() {
        MethodBeat.i(80912);
        String url = super.detach() + "/schedules/countx";
        MethodBeat.o(80912);
        return url;
    }
}
