package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockMemberList;

/**
 * A GET request returning a member list. Its parse and failure paths mirror ClockInDetailRequest.
 */
public class ClockInSummaryRequest extends BaseClockInRequest<ClockMemberList> {
    @Override
    protected ClockMemberList parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockMemberList onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInSummaryRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    protected ClockMemberList buildParsedResult(int statusCode, String msg) {
        // The model parses the body itself; the status code is not used on this path.
        return (ClockMemberList) new ClockMemberList().parseResponse(msg);
    }

    /**
     * Failure results never hold list data, only success false, the status code and the message.
     */
    protected ClockMemberList buildRawResult(int statusCode, String msg) {
        //failed
        ClockMemberList data = new ClockMemberList();
        data.setSuccess(false);
        data.setCode(statusCode);
        data.setMessage(msg);//msg意味着错误信息
        return data;
    }

    @Override
    protected int getConfigHost() {
        return R.string.iw;
    }
}
