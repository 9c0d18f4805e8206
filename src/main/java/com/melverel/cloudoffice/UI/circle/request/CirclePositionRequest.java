package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;

/**
 * Turns replies into GroupInfo2 and sends them to the circle "mapp" address of the base class.
 */
public class CirclePositionRequest extends CircleBaseRequest {
    public CirclePositionRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected GroupInfo2 buildTextResult(int errorCode, String validResponse) {
        GroupInfo2 circleResult = new GroupInfo2();
        circleResult.readJson(validResponse);
        return circleResult;
    }

    /**
     * A failed status always gives code 0 here, not errorCode, and no state is set.
     */
    @Override
    protected GroupInfo2 buildStatusResult(int errorCode, String message) {
        GroupInfo2 circleResult = new GroupInfo2();
        circleResult.setErrorCode(0);
        circleResult.setMessage(message);
        return circleResult;
    }

}
