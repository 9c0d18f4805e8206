package com.melverel.cloudoffice.UI.CRM.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.TaskListResult;

/**
 * Request whose result is a TaskListResult, with its URL built from the constructor path.
 */
public class TemplateRequest extends CrmBasePresenter {

    private String title;

    public TemplateRequest(String path, Context context, RequestParams paramsStr) {
        super(path, context, paramsStr);
        // Keeps the path for use in detach.
        title = path;
    }

    @Override
    protected Object parseFailureResponse(int statuCode, String responseString) {

        MethodBeat.i(51760);
        TaskListResult listResult = buildFailure(statuCode, responseString);
        MethodBeat.o(51760);
        return listResult;
    }

    @Override
    protected Object parseError(int statuCode, String errorMessage) {
        MethodBeat.i(51761);
        TaskListResult listResult = buildSuccess(statuCode, errorMessage);
        MethodBeat.o(51761);
        return listResult;
    }

    /**
     * The cast depends on TaskListResult.parse returning the instance it was called on.
     */
    protected TaskListResult buildSuccess(int statuCode, String responseString) {

        MethodBeat.i(51757);
        TaskListResult departList = (TaskListResult) new TaskListResult().parse(responseString);
        MethodBeat.o(51757);
        return departList;
    }

    /**
     * Builds a TaskListResult marked failed, carrying the status code and message.
     */
    protected TaskListResult buildFailure(int statuCode, String errorMessage) {
        MethodBeat.i(51758);
        TaskListResult result = new TaskListResult(false, statuCode, errorMessage);
        MethodBeat.o(51758);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(51759);
        // Builds the URL from the stored title and R.string.n5.
        String buildPath = this.buildPath(
                this.title, R.string.n5
        );
        MethodBeat.o(51759);
        return buildPath;
    }
}
