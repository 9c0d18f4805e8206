package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;
import com.melverel.cloudoffice.Util.Logger;

public class CircleErrorRequest extends BaseCircleRequest {

    public CircleErrorRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * If parsing fails for any reason, the error is logged and a result is made holding errorCode
     * and the raw reply as its message.
     */
    @Override
    protected ValueResponse buildTextResult(int errorCode, String validResponse) {
        ValueResponse valueResponse;
        try {
            valueResponse = new ValueResponse(validResponse);
        } catch (Exception e) {
            Logger.error(e);
            valueResponse = new ValueResponse();
            valueResponse.code = errorCode;
            valueResponse.message = validResponse;
        }
        return valueResponse;
    }

    @Override
    protected ValueResponse buildStatusResult(int errorCode, String message) {
        ValueResponse valueResponse = new ValueResponse();
        valueResponse.code = errorCode;
        valueResponse.message = message;
        return valueResponse;
    }
}
