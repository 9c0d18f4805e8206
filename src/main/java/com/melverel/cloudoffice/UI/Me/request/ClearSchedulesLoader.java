package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;

import org.json.JSONException;

/**
 * 清空日历里的所有日程
 */

public class ClearSchedulesLoader extends ModelRequest<TaskResult> {

    /**
     * Request task whose result is a TaskResult.
     */
    public ClearSchedulesLoader(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public TaskResult parseToModel(int flag, String json) throws JSONException {
        MethodBeat.i(77201);
        TaskResult result = new TaskResult(json);
        MethodBeat.o(77201);
        return result;
    }

    @Override
    public TaskResult createErrorResult(int errorCode, String msg) {
        MethodBeat.i(77202);
        TaskResult result = new TaskResult();
        result.code =errorCode;
        result.message=msg;
        MethodBeat.o(77202);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(77203);
        // Appends the clear-all action to the parent path; the parent must not end in a slash or
        // the path doubles it.
        String path = new StringBuilder(super.detach()).append("/schedules/clear_all").toString();
        MethodBeat.o(77203);
        return path;
    }
}
