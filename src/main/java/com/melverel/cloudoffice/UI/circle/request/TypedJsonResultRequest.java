package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same as JsonResultRequest but reports with codes 41234/41235 and carries the request's type
 * param as the result data.
 */
public class TypedJsonResultRequest extends AbstractCircleRequest {

    public TypedJsonResultRequest(RequestParams params, Context mContext, UploadCallback callback) {
        super(params, mContext, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String responseBody) {
        try {
            // Reads the type from the outgoing params; when absent the result data is an empty
            // string.
            String type = params.containsKey("type") ? params.get("type").toString() : "";
            BaseResult result = new BaseResult();
            JSONObject object = new JSONObject(responseBody);
            result.setSuccess(object.optBoolean("state"));
            result.setMessage(object.optString("message"));
            result.setData(type);
            if (result.isSuccess()) {
                callback.dispalyResult(41234, result);
            } else {
                callback.dispalyResult(41235, result.getMessage());
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is reported as failure with the c26 string.
            callback.dispalyResult(41235,
                    getString(R.string.c26));
        }
        // Always returns true; the outcome is only delivered through the callback.
        return true;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Passes the transport message straight through, unlike the sibling requests, which show a
        // fixed string.
        callback.dispalyResult(41235, message);
    }
}
