package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.ClockStatSummary;

/**
 * A GET request whose reply is a ClockStatSummary. No query fields are echoed into the result.
 */
public class ClockInDetailRequest extends BaseClockInRequest<ClockStatSummary> {
    @Override
    protected ClockStatSummary parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockStatSummary onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInDetailRequest(Context context) {
        super(context);
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    protected ClockStatSummary buildParsedResult(int statusCode, String msg) {
        // The whole body goes to the model's own parser, and its return value is cast back to
        // ClockStatSummary.
        return (ClockStatSummary) new ClockStatSummary().parseResponse(msg);
    }

    /**
     * On failure, success is explicitly false and the status and message are kept for display or
     * retry logic.
     */
    protected ClockStatSummary buildRawResult(int statusCode, String msg) {
        ClockStatSummary data = new ClockStatSummary();
        data.setSuccess(false);
        data.setCode(statusCode);
        data.setMessage(msg);//msg意味着错误信息
        return data;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ix;
    }
}
