package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

/**
 * Posts a parsed vote set_actions result to the listener's onMove.
 */
public class VoteSetActionsRequest extends BaseTaskRequest {

    public VoteSetActionsRequest(RequestParams params, Context context, TaskEventAdapter listener) {
        super(params, context, listener);
    }

    @Override
    public Object parseResponse(int statusCode, String rawResult) {
        MethodBeat.i(80892);
        // A null listener passes this check, so deliverResult would then call onMove on null.
        if (listener != null && listener.isCanceled()) {
            MethodBeat.o(80892);
            return null;
        }
        try {
            // Parsing is left to the TaskResult constructor; any exception it throws goes to
            // postError.
            final TaskResult model = new TaskResult(rawResult);
            handler.post(() -> {
                deliverResult(model);
            });
        } catch (Exception e) {
            postError(e);
        }
        MethodBeat.o(80892);
        return null;
    }

    private void deliverResult(TaskResult model) {
        MethodBeat.i(80894);
        listener.onMove(model);
        MethodBeat.o(80894);
    }

    @Override
    public String detach() {
        MethodBeat.i(80893);
        StringBuilder sb = new StringBuilder(super.detach());
        sb.append("/vote/set_actions");
        String sb2 = sb.toString();
        MethodBeat.o(80893);
        return sb2;
    }
}
