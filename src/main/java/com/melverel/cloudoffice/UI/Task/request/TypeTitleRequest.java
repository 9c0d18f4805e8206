package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;

public class TypeTitleRequest extends NetPresenter {
    String baseUrl;
    int taskType;

    @Override
    protected Object parseFailureResponse(int statusCode, String obj) {
        MethodBeat.i(80948);
        TaskResult result = createErrorResult(statusCode, obj);
        MethodBeat.o(80948);
        return result;
    }

    @Override
    protected Object parseError(int statusCode, String obj) {
        MethodBeat.i(80949);
        TaskResult result = parseJson(statusCode, obj);
        MethodBeat.o(80949);
        return result;
    }

    /**
     * taskType chooses the path resource in detach.
     */
    public TypeTitleRequest(String baseUrl, int taskType, RequestParams params, Context context) {
        super(params, context);
        this.baseUrl = baseUrl;
        this.taskType = taskType;
    }

    protected TaskResult parseJson(int code, String json) {
        MethodBeat.i(80945);

        TaskResult tr;
        try {
            // If parsing fails, an empty TaskResult is returned instead of null, so callers never
            // get null from here.
            tr = new TaskResult(json);
        } catch (Exception e) {
            tr = new TaskResult();
            MethodBeat.o(80945);
            return tr;
        }
        MethodBeat.o(80945);
        return tr;
    }

    protected TaskResult createErrorResult(int code, String json) {
        MethodBeat.i(80946);
        // A failed result with the code and the raw body as its message.
        TaskResult tr = new TaskResult(false, code, json);
        MethodBeat.o(80946);
        return tr;
    }

    @Override
    public String detach() {
        MethodBeat.i(80947);
        int path_id;
        // Types 2, 3, 5 and 6 have their own resources. Any other value, including 1, uses the
        // default path.
        switch (taskType) {
            case 5:
                path_id = R.string.ft;
                break;
            case 3:
                path_id = R.string.g6;
                break;
            case 2:
                path_id = R.string.q5;
                break;
            case 6:
                path_id = R.string.rx;
                break;
            default:
                path_id = R.string.kc;
                break;
        }
        String detach = buildPath(baseUrl, path_id);
        MethodBeat.o(80947);
        return detach;
    }
}
