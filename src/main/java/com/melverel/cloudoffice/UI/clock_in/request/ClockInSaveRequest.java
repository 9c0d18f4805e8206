package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

/**
 * Posts a clock-in save. Params are passed in through the constructor and the reply is a
 * RecordResponse.
 */
public class ClockInSaveRequest extends BaseClockInRequest<RecordResponse> {

    @Override
    protected RecordResponse parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected RecordResponse onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInSaveRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected RecordResponse buildParsedResult(int statusCode, String msg) {
        // Unlike ClockInCheckRequest, no remark id is set before parsing.
        return (RecordResponse) new RecordResponse().parseResponse(msg);
    }

    /**
     * This failure result holds just the status and message, and success keeps the RecordResponse
     * default.
     */
    protected RecordResponse buildRawResult(int statusCode, String msg) {
        //failed
        RecordResponse result = new RecordResponse();
        result.setCode(statusCode);
        result.setMessage(msg);//msg意味着错误信息
        return result;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.iy;
    }
}
