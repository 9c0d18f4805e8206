package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

import org.json.JSONException;

/**
 * Request for a resume snapshot; the id is sent as a request parameter and the path comes from
 * baseUrl plus a string resource.
 */
public class ResumeSnapRequest extends NetPresenter {
    String baseUrl;

    @Override
    protected Object parseFailureResponse(int statusCode, String obj) {
        MethodBeat.i(80955);
        TaskResult result = createErrorResult(statusCode, obj);
        MethodBeat.o(80955);
        return result;
    }

    @Override
    protected Object parseError(int statusCode, String obj) {
        MethodBeat.i(80956);
        TaskResult result = parseJson(statusCode, obj);
        MethodBeat.o(80956);
        return result;
    }

    public ResumeSnapRequest(Context cxt, String baseUrl, String id) {
        super(cxt);
        MethodBeat.i(80951);

        // The id goes out under the parameter name "jianli_snap". It is set before baseUrl is
        // stored, so it does not depend on the URL.
        putParam("jianli_snap", id);

        this.baseUrl = baseUrl;
        MethodBeat.o(80951);

    }

    /**
     * Returns null, not an error result, when the body is not valid JSON. Callers must handle a
     * null result.
     */
    protected TaskResult parseJson(int statusCode, String json) {
        MethodBeat.i(80952);

        TaskResult tr;
        try {
            tr = new TaskResult(json);
        } catch (JSONException e) {
            e.printStackTrace();
            MethodBeat.o(80952);
            return null;
        }
        MethodBeat.o(80952);
        return tr;
    }

    /**
     * Always builds a failed result: state false, the status code as the code, and the raw body as
     * the message.
     */
    protected TaskResult createErrorResult(int statusCode, String errorMsg) {
        MethodBeat.i(80953);

        TaskResult tr = new TaskResult();
        tr.setState(false);
        tr.setCode(statusCode);
        tr.setMessage(errorMsg);
        MethodBeat.o(80953);
        return tr;
    }

    @Override
    public String detach() {
        MethodBeat.i(80954);
        String detach = buildPath(baseUrl, R.string.a98);
        MethodBeat.o(80954);
        return detach;
    }
}
