package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.entity.location.SimpleResponse;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRequest extends HandlerRequest {


    public UpdateRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context, callback, handler);
    }

    @Override
    public int getView() {
        return R.string.g8;
    }


    @Override
    public Object parseResponse(int statusCode, String responseString) {
        try {
            JSONObject json = new JSONObject(responseString);
            SimpleResponse result = new SimpleResponse(json);
            handler.post(() -> deliverSuccess(result));
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(0, e.getMessage());
        }
        return null;
    }

    private void deliverSuccess(SimpleResponse result) {
        callback.onDataReceived(result);
    }

    @Override
    public void onFailure(int statusCode, String error) {
        SimpleResponse result = new SimpleResponse(0, error);
        handler.post(() -> deliverFailure(result));
    }

    private void deliverFailure(SimpleResponse result) {
        callback.onDataReceived(result);
    }
}
