package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceResponse;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileRequest extends HandlerRequest {


    public ProfileRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context, callback, handler);
    }


    @Override
    public int getView() {
        return R.string.h5;
    }


    @Override
    public Object parseResponse(int statusCode, String responseString) {

        System.out.println("statusCode = [" + statusCode + "], responseString = [" + responseString + "]");

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            AttendanceResponse result = AttendanceResponse.parse(jsonObject);
            handler.post(() -> deliver(result));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;

    }

    private void deliver(AttendanceResponse result) {
        callback.onDataReceived(result);
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }


}
