package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

public class SetActivityActionsRequest extends BaseTaskRequest {
    public SetActivityActionsRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {

        super(params, context, taskEventAdapter);
    }

    @Override
    public Object parseResponse(int statusCode, String json) {
        MethodBeat.i(80781);
        // Only cancellation is checked here. With a null listener, parsing still runs.
        if (listener != null && listener.isCanceled()) {
            MethodBeat.o(80781);
            return null;
        }
        try {
            final TaskResult task = new TaskResult(json);
            // The result is delivered on the handler's thread. Because of that, this method
            // returns null rather than the result.
            handler.post(() -> deliver(task));
        } catch (Exception e) {
            postError(e);
        }
        MethodBeat.o(80781);
        return null;
    }

    /**
     * deliver calls onMove on the listener field, so a listener is expected by the time the posted
     * task runs.
     */
    private void deliver(TaskResult task) {
        MethodBeat.i(80783);
        listener.onMove(task);
        MethodBeat.o(80783);
    }

    @Override
    public String detach() {
        MethodBeat.i(80782);
        String detach = new StringBuilder(super.detach()).append("/activity/set_actions").toString();
        MethodBeat.o(80782);
        return detach;
    }
}
