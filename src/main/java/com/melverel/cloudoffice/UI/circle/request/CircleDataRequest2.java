package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.a.http.RequestParams;

/**
 * Success bodies are parsed as JSON into ListResponse; error responses go through
 * ListResponse.createError with the status code and raw text.
 */
public class CircleDataRequest2 extends BaseCircleRequest<ListResponse> {

    public CircleDataRequest2(RequestParams params, Context mContext) {
        super(params, mContext);
    }

    protected ListResponse buildBodyModel(int code, String raw) {
        ListResponse e = new ListResponse();
        e.parseJson(raw);
        return e;
    }

    protected ListResponse buildErrorModel(int code, String raw) {
        return ListResponse.createError(code, raw);
    }

    /**
     * parseFailureResponse and parseError only delegate, so subclasses can override the build methods
     * instead.
     */
    @Override
    protected ListResponse parseFailureResponse(int code, String raw) {
        return this.buildBodyModel(code, raw);
    }

    @Override
    protected ListResponse parseError(int code, String raw) {
        return this.buildErrorModel(code, raw);
    }
}
