package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

public class DeleteRequest extends ModelRequest<TaskResult> {

    int schType;

    /**
     * Unlike the other requests, schType comes in as an argument rather than from params.
     */
    public DeleteRequest(RequestParams params, Context cxt, int schType) {
        super(params, cxt);
        this.schType = schType;
    }

    @Override
    public TaskResult parseToModel(int statusCode, String obj) throws JSONException {
        MethodBeat.i(80908);
        TaskResult result = new TaskResult(obj);
        MethodBeat.o(80908);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int statusCode, String obj) {
        MethodBeat.i(80909);
        // The state is left at its default; only the code and message are set.
        TaskResult result = new TaskResult();
        result.setCode(statusCode);
        result.setMessage(obj);
        MethodBeat.o(80909);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80910);
        // For schType 2 the path is the base path + "/" + typeNameOf("2") + "/del".
        String detach = new StringBuilder(super.detach()).append("/")
                .append(TaskItem.typeNameOf(String.valueOf(schType)))
                .append("/del").toString();
        MethodBeat.o(80910);
        return  detach;
    }
}
