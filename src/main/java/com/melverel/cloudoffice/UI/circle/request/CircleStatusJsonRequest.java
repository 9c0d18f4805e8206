package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 以Status域返回结果的请求
 */
public class CircleStatusJsonRequest extends BaseCircleRequest {

    public CircleStatusJsonRequest(RequestParams params, Context context) {
        super(params, context);
    }

    /**
     * Reads only code, state and message; other fields are ignored. If the text is not JSON, an
     * empty result is returned and the error only printed, so missing keys give 0, false and "".
     */
    @Override
    protected BaseResult buildTextResult(int errorCode, String validResponse) {
        BaseResult baseResult = new BaseResult();
        try {
            JSONObject jsonObject = new JSONObject(validResponse);
            baseResult.setErrorCode(jsonObject.optInt("code"));
            baseResult.setSuccess(jsonObject.optBoolean("state"));
            baseResult.setMessage(jsonObject.optString("message"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return baseResult;
    }

    @Override
    protected BaseResult buildStatusResult(int errorCode, String message) {
        BaseResult baseResult = new BaseResult();
        baseResult.setMessage(message);
        baseResult.setErrorCode(errorCode);
        return baseResult;
    }
}
