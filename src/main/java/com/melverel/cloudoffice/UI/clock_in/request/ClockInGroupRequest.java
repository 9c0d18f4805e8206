package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockInPermission;

/**
 * A GET request returning ClockInPermission.
 */
public class ClockInGroupRequest extends BaseClockInRequest<ClockInPermission> {
    @Override
    protected ClockInPermission parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockInPermission onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInGroupRequest(Context context) {
        super(context);
    }

    protected ClockInPermission buildParsedResult(int statusCode, String msg) {
        // The model parses the body, and the result is cast back to ClockInPermission.
        return (ClockInPermission) new ClockInPermission().parseResponse(msg);
    }

    /**
     * Only the code and message are set here. Success is left at the model default rather than
     * forced false.
     */
    protected ClockInPermission buildRawResult(int statusCode, String msg) {
        ClockInPermission result = new ClockInPermission();
        result.setCode(statusCode);
        result.setMessage(msg);//msg意味着错误信息
        return result;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.iz;
    }
}
