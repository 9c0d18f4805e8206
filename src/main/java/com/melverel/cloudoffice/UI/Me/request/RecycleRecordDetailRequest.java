package com.melverel.cloudoffice.UI.Me.request;

import android.content.Context;

import com.melverel.cloudoffice.UI.Task.Model.OperateLog;
import com.melverel.cloudoffice.UI.Task.request.ModelRequest;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;

/**
 * Loads one recycle record's detail as an OperateLog.
 */
public class RecycleRecordDetailRequest extends ModelRequest<OperateLog> {
    public RecycleRecordDetailRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    public OperateLog parseToModel(int statusCode, String response) throws JSONException {
        return parseResult(statusCode, response);
    }

    @Override
    public OperateLog createErrorResult(int statusCode, String response) {
        return buildResult(statusCode, response);
    }


    /**
     * JSONException from the OperateLog constructor passes to ModelRequest, which decides how to
     * handle it.
     */
    public OperateLog parseResult(int statusCode, String response) throws JSONException {
        OperateLog recycleRecord = new OperateLog(response);
        return recycleRecord;
    }

    /**
     * Error results keep the status code and the raw message, with no parsing.
     */
    public OperateLog buildResult(int statusCode, String errorMsg) {
        OperateLog response = new OperateLog();
        response.code = statusCode;
        response.message = errorMsg;
        return response;
    }

    @Override
    public String detach() {
        // Appends /recycle_record/detail to the base URL. A base URL ending in a slash would give
        // a double slash.
        StringBuilder url = new StringBuilder(super.detach());
        url.append("/").append("recycle_record");
        url.append("/").append("detail");
        return url.toString();
    }
}
