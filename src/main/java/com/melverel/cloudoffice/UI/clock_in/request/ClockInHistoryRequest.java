package com.melverel.cloudoffice.UI.clock_in.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.clock_in.model2.RangeCheck;

/**
 * A GET request returning a RangeCheck built from the reply body.
 */
public class ClockInHistoryRequest extends BaseClockInRequest<RangeCheck> {
    @Override
    protected RangeCheck parseResponse(int statusCode, String msg) {
        return buildParsedResult(statusCode, msg);
    }

    @Override
    protected RangeCheck onFailure(int statusCode, String msg) {
        return buildRawResult(statusCode, msg);
    }

    public ClockInHistoryRequest(RequestParams requestParams, Context context) {
        super(requestParams, context);
    }

    protected RangeCheck buildParsedResult(int statusCode, String msg) {
        // Parsing is delegated to RangeCheck; the status code is ignored when a body arrives.
        return (RangeCheck) new RangeCheck().parseResponse(msg);
    }

    /**
     * Unlike most siblings, this never calls setSuccess(false). The success state is whatever a
     * new RangeCheck defaults to.
     */
    protected RangeCheck buildRawResult(int statusCode, String msg) {
        RangeCheck res = new RangeCheck();
        res.setCode(statusCode);//状态码
        res.setMessage(msg);//msg意味着错误信息
        return res;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Get;
    }

    @Override
    protected int getConfigHost() {
        return R.string.j1;
    }
}
