package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.ForbidStatus;

/**
 * Reads forbid status replies; the address comes from getUrl with the ir string.
 */
public class CircleMessageRequest extends BaseCircleRequest {
    public CircleMessageRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected ForbidStatus buildTextResult(int errorCode, String validResponse) {
        return new ForbidStatus(validResponse);
    }

    /**
     * Carries the error code and message; other fields keep their defaults.
     */
    @Override
    protected ForbidStatus buildStatusResult(int errorCode, String message) {
        ForbidStatus forbidStatus = new ForbidStatus();
        forbidStatus.setMessage(message);
        forbidStatus.setErrorCode(errorCode);
        return forbidStatus;
    }

    @Override
    public String detach() {
        return context.getString(R.string.ir);
    }
}
