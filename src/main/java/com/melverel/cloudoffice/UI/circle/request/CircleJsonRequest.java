package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;

import org.json.JSONException;

public class CircleJsonRequest extends NetPresenter {
    public CircleJsonRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * A reply that is not valid JSON gives an unsuccessful ApiResult; ApiResult only prints the
     * parse error.
     */
    @Override
    protected ApiResult buildTextResult(int errorCode, String validResponse) {
        ApiResult apiResult = null;
        try {
            apiResult = new ApiResult(validResponse);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return apiResult;
    }

    @Override
    protected ApiResult buildStatusResult(int errorCode, String message) {
        ApiResult apiResult = new ApiResult();
        apiResult.setCode(errorCode);
        apiResult.setMessage(message);
        return apiResult;
    }

    /**
     * The address is the iq string.
     */
    @Override
    public String detach() {
        return context.getString(R.string.iq);
    }
}
