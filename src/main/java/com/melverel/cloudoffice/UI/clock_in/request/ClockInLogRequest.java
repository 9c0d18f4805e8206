package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.activeandroid.util.Log;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockEmptyResult;

/**
 * Posts a log entry. The reply body is never parsed; any response that reaches parseResponse
 * counts as success.
 */
public class ClockInLogRequest extends BaseClockInRequest<ClockEmptyResult> {
    @Override
    protected ClockEmptyResult parseResponse(int statusCode, String respond) {
        return buildParsedResult(statusCode, respond);
    }

    @Override
    protected ClockEmptyResult onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInLogRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected ClockEmptyResult buildParsedResult(int statusCode, String respond) {
        // The raw reply is logged at error level on every success, so verbose responses end up in
        // the logs.
        Log.e("onParseSuccessResult", respond);
        ClockEmptyResult mData = new ClockEmptyResult();
        // Success is set without reading the body, so an error payload returned with a success
        // status is still reported as success.
        mData.setSuccess(true);
        mData.setCode(statusCode);
        return mData;
    }

    protected ClockEmptyResult buildRawResult(int statusCode, String msg) {
        //failed
        ClockEmptyResult data = new ClockEmptyResult();
        // The failure path forces success false and keeps the status and message.
        data.setSuccess(false);
        data.setCode(statusCode);
        data.setMessage(msg);//msg意味着错误信息
        return data;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c0t;
    }
}
