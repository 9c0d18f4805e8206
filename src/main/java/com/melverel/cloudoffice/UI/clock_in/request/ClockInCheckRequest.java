package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.RecordResponse;

/**
 * Posts a clock-in check. The type field is never assigned here, so it stays 0 unless set
 * elsewhere in this class.
 */
public class ClockInCheckRequest extends BaseClockInRequest<RecordResponse> {

    private int type;

    @Override
    protected RecordResponse parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected RecordResponse onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInCheckRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    protected RecordResponse buildParsedResult(int statusCode, String msg) {
        RecordResponse res = new RecordResponse();
        // The remark id is set before parsing, so the parsed object carries it unless
        // parseResponse overwrites it.
        res.setRemarkId(type);
        return (RecordResponse) res.parseResponse(msg);
    }

    /**
     * This builds the failure result: success is forced false and the HTTP status and message are
     * copied so callers can tell it apart from a parsed reply.
     */
    protected RecordResponse buildRawResult(int statusCode, String msg) {
        RecordResponse res = new RecordResponse();
        res.setRemarkId(type);
        /// failed state
        res.setSuccess(false);
        res.setCode(statusCode);
        res.setMessage(msg);//msg意味着错误信息
        return res;
    }

    @Override
    protected int getConfigHost() {
        return R.string.it;
    }
}
