package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.api.TaskEventAdapter;

import org.json.JSONObject;

/**
 * Posts the result of the task edit call to the listener's onStart; the parsed result is handed
 * over on the handler, never on the parsing thread.
 */
public class TaskEditRequest extends BaseTaskRequest {

    public TaskEditRequest(RequestParams params, Context context, TaskEventAdapter listner) {
        super(params, context, listner);
        encrypted = false;// this request is sent without encryption
    }

    @Override
    public Object parseResponse(int statusCode, String rawResult) {
        MethodBeat.i(80841);
        super.parseResponse(statusCode, rawResult);
        // Unlike VoteSetActionsRequest, a null listener also stops here, so deliverResult never
        // dereferences null.
        if (listener == null || listener.isCanceled()) {
            MethodBeat.o(80841);
            return null;
        }
        try {
            final TaskResult model = new TaskResult();
            JSONObject json = new JSONObject(rawResult);
            // Only a state of exactly 1 counts as success; a missing field reads as 0 and so as
            // failure.
            model.setState(json.optInt("state") == 1);
            model.setMessage(json.optString("message"));
            model.code = json.optInt("code");
            model.json = json.toString();
            // The listener is called on the handler's thread, after this method has already
            // returned null.
            handler.post(() -> {
                deliverResult(model);
            });
        } catch (Exception e) {
            // Malformed JSON ends up here instead of reaching the listener.
            postError(e);
        }
        MethodBeat.o(80841);
        return null;
    }

    private void deliverResult(TaskResult model) {
        MethodBeat.i(80843);
        listener.onStart(model);
        MethodBeat.o(80843);
    }


    @Override
    public String detach() {
        MethodBeat.i(80842);
        StringBuilder sb = new StringBuilder(super.detach());
        sb.append("/task/edit");
        String sb2 = sb.toString();
        MethodBeat.o(80842);
        return sb2;
    }
}
