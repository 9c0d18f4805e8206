package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

public class SetTaskActionsRequest extends BaseTaskRequest {

    public SetTaskActionsRequest(RequestParams params, Context context, TaskEventAdapter taskEventAdapter) {
        super(params, context, taskEventAdapter);
    }

    @Override
    public Object parseResponse(int statusCode, String json) {
        MethodBeat.i(80810);

        // Only cancellation stops parsing; a null listener does not.
        if(listener != null && listener.isCanceled()) {
            MethodBeat.o(80810);
            return null;
        }

        try {
            final TaskResult task = new TaskResult(json);
            // The result is delivered through the handler to onMove, and the return value is
            // always null.
            handler.post(() -> deliver(task));
        } catch (Exception e) {
            // Parse failures go to postError instead of onMove.
            postError(e);
        }
        MethodBeat.o(80810);
        return null;
    }

    private void deliver(TaskResult task){
        MethodBeat.i(80812);
        listener.onMove(task);
        MethodBeat.o(80812);
    }

    @Override
    public String detach() {
        MethodBeat.i(80811);
        String detach = new StringBuilder(super.detach()).append("/task/set_actions").toString();
        MethodBeat.o(80811);
        return detach;
    }
}
