package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the "state" flag of the JSON body through the callback: 41224 with the result on
 * success, 41225 with a message otherwise.
 */
public class JsonResultRequest extends AbstractCircleRequest {

    public JsonResultRequest(RequestParams params, Context mContext, UploadCallback callback) {
        super(params, mContext, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String responseBody) {
        try {
            BaseResult result = new BaseResult();
            JSONObject object = new JSONObject(responseBody);
            result.setSuccess(object.optBoolean("state"));
            result.setMessage(object.optString("message"));
            if (result.isSuccess()) {
                callback.dispalyResult(41224, result);
            } else {
                callback.dispalyResult(41225, result.getMessage());
            }
        } catch (JSONException e) {
            callback.dispalyResult(41225, getString(R.string.c26));
        }
        // The return value is constant; callers learn the outcome only from the callback.
        return true;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Network failure shows the fixed bt_ string, not the server message.
        callback.dispalyResult(41225, getString(R.string.bt_));
    }
}
