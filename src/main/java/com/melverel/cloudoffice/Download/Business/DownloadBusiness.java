package com.melverel.cloudoffice.Download.Business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Download.Response.ResponseCallback;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a pick_code request into a download name, size and URL, and reports every outcome through
 * the single ResponseCallback given at construction.
 */
public class DownloadBusiness extends BaseBusiness {

    private ResponseCallback callback;

    public DownloadBusiness(Context context, ResponseCallback callback) {
        super(context);
        // A fresh parameter set per instance, so reusing one instance adds pick_code again to the
        // same params.
        params = new RequestParams();
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            int state = jsonObj.optInt("state");
            // Only state 1 counts as success; any other value goes to onFailure with the server
            // message, which may be empty.
            if (state == 1) {
                JSONObject jsonData = jsonObj.getJSONObject("data");
                callback.onSuccess(jsonData.optString("file_name"),
                                   jsonData.optLong("file_size"),
                                   jsonData.getString("url"));
            } else {
                onRequestFailure(0, jsonObj.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing data or url is reported as the empty-data string, not as
            // an exception.
            onRequestFailure(0, context.getString(R.string.empty_data));
        }

    }

    @Override
    public void onRequestFailure(int requestCode, String error) {
        callback.onFailure(error);

    }

    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_requestPickcode);
    }

    public void requestDownloadUrl(String pickCode) {
        // An empty or null pick code fails at once without a network call.
        if (TextUtils.isEmpty(pickCode)) {
            onRequestFailure(0, "缺少pickCode");
        } else {
            params.put("pick_code", pickCode);
            sendRequest(BaseBusiness.HttpRequestType.Post);
        }
    }


}
