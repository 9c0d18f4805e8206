package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

/**
 * Loads a task list; the flag picks one of two path resources under the group path.
 */
public class TaskListRequest extends NetPresenter {
    boolean flag;
    String groupId;

    @Override
    protected Object parseError(int code, String message) {
        MethodBeat.i(80761);
        TaskResult result = this.createErrorResult(code, message);
        MethodBeat.o(80761);
        return result;
    }

    @Override
    protected Object parseSuccess(int code, String body) {
        MethodBeat.i(80762);
        // Returns null when the body is not valid JSON, so callers must handle a null success
        // result.
        TaskResult result = this.parseResult(code, body);
        MethodBeat.o(80762);
        return result;
    }

    public TaskListRequest(Context context, RequestParams params, boolean flag, String groupId) {
        super(params, context);
        this.flag = flag;
        this.groupId = groupId;
    }

    protected TaskResult parseResult(int code, String body) {
        MethodBeat.i(80758);

        TaskResult result;
        try {
            result = new TaskResult(body);
        } catch (JSONException e) {
            // The parse error is only printed and null is returned.
            e.printStackTrace();
            MethodBeat.o(80758);
            return null;
        }

        MethodBeat.o(80758);
        return result;
    }

    /**
     * Builds a failed result from the HTTP code and message so errors share the success type.
     */
    protected TaskResult createErrorResult(int code, String message) {
        MethodBeat.i(80759);
        TaskResult result = new TaskResult();
        result.setState(false);
        result.setCode(code);
        result.setMessage(message);
        MethodBeat.o(80759);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80760);
        String url;
        // flag false uses the first path resource and true uses the second.
        if (!this.flag) {
            url = this.buildPath(this.groupId, new int[]{R.string.e_});
            MethodBeat.o(80760);
            return url;
        } else {
            url = this.buildPath(this.groupId, new int[]{R.string.au6});
            MethodBeat.o(80760);
            return url;
        }
    }
}
