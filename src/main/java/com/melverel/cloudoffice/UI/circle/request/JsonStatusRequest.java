package com.melverel.cloudoffice.UI.circle.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.model.BaseResult;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same flow as JsonResultRequest with codes 41292 for success and 41293 for failure.
 */
public class JsonStatusRequest extends AbstractCircleRequest {

    public JsonStatusRequest(RequestParams params, Context mContext, UploadCallback callback) {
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
                callback.dispalyResult(41292, result);
            } else {
                callback.dispalyResult(41293, result.getMessage());
            }
        } catch (JSONException e) {
            // Invalid JSON is reported as failure with the c26 string.
            callback.dispalyResult(41293,
                    getString(R.string.c26));
        }
        return true;
    }

    @Override
    public void onFailure(int statusCode, String message) {
        // Network failure ignores the given message and shows bt_.
        callback.dispalyResult(41293, getString(R.string.bt_));
    }
}
