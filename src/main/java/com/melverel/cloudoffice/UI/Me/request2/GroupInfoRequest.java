package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.entity.location.AttendanceSetting;
import com.melverel.a.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupInfoRequest extends HandlerRequest {

    public GroupInfoRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context, callback, handler);
    }


    @Override
    public int getView() {
        return R.string.gi;
    }


    @Override
    public Object parseResponse(int statusCode, String responseString) {

        try {

            JSONObject jsonObject = new JSONObject(responseString);
            AttendanceSetting info = AttendanceSetting.fromJson(jsonObject);

            if (info.getState() == 1) {
                handler.post(() -> setDownloadListener(info));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    private void setDownloadListener(AttendanceSetting result) {
        callback.onDataReceived(result);
    }

    @Override
    public void onFailure(int statusCode, String error) {

    }


}
