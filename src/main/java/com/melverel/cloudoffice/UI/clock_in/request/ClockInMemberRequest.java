package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.api.model.ClockInMemberResult;

/**
 * A GET request returning ClockInMemberResult.
 */
public class ClockInMemberRequest extends BaseClockInRequest<ClockInMemberResult> {
    @Override
    protected ClockInMemberResult parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected ClockInMemberResult onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInMemberRequest(Context context) {
        super(context);
    }

    protected ClockInMemberResult buildParsedResult(int statusCode, String msg) {
        // The model parses the body, and the status code plays no part on this path.
        return (ClockInMemberResult) new ClockInMemberResult().parseResponse(msg);
    }

    /**
     * This failure result does not set success false; callers must rely on the code and message,
     * or on the model default.
     */
    protected ClockInMemberResult buildRawResult(int statusCode, String msg) {
        ClockInMemberResult result = new ClockInMemberResult();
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
        return R.string.j0;
    }
}
