package com.melverel.cloudoffice.UI.Task.request;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Task.Model.OperationResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

/**
 * 处理日程转交请求
 */
public class ScheduleTransferRequest extends ModelRequest<OperationResult> {

    /**
     * Stamped onto every OperationResult this request builds, on both the success and the error
     * path, so the caller can tell which kind of handling was asked for.
     */
    private int dealType;

    @Override
    public OperationResult parseToModel(int statusCode, String json) throws JSONException {
        MethodBeat.i(80980);
        OperationResult result = parseTransfer(statusCode, json);
        MethodBeat.o(80980);
        return result;
    }

    @Override
    public OperationResult createErrorResult(int statusCode, String error) {
        MethodBeat.i(80979);
        OperationResult result = createTransfer(statusCode, error);
        MethodBeat.o(80979);
        return result;
    }

    public ScheduleTransferRequest(RequestParams entityHandler, Context context, int dealType) {
        super(entityHandler, context);
        this.dealType = dealType;
    }

    /**
     * Builds the result from the response body alone; responseCode is not used here.
     */
    public OperationResult parseTransfer(int responseCode, String data) throws JSONException {
        MethodBeat.i(80976);
        OperationResult result = new OperationResult(data);
        result.setResult(dealType);
        MethodBeat.o(80976);
        return result;
    }

    /**
     * The error result carries dealType as well, plus the HTTP code and error text passed in.
     */
    public OperationResult createTransfer(int errorCode, String error) {
        MethodBeat.i(80977);
        OperationResult result = new OperationResult();
        result.setResult(dealType);
        result.setCode(errorCode);
        result.setMessage(error);
        MethodBeat.o(80977);
        return result;
    }

    @Override
    public String detach() {
        MethodBeat.i(80978);
        // Appends the fixed schedule-transfer path to whatever base URL the parent class builds.
        String result = new StringBuilder(super.detach()).append("/schedules/deal_transfer").toString();
        MethodBeat.o(80978);
        return result;
    }
}
