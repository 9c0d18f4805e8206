package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.entity.location.SetResultEvent;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusRequest extends HandlerRequest {
    private boolean enabled;

    public StatusRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context, callback, handler);
    }


    @Override
    public int getView() {
        return R.string.gz;
    }


    public void setSubscriber(boolean subscriber) {
        enabled = subscriber;
    }

    /** Whether the request deletes the setting (true) or saves it (false); echoed in the result. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    @Override
    public Object parseResponse(int statusCode, String responseString) {

        System.out.println("statusCode = [" + statusCode + "], responseString = [" + responseString + "]");

        try {
            JSONObject jsonObject = new JSONObject(responseString);

            int state = jsonObject.optInt("state");
            String message = jsonObject.optString("message");
            int code = jsonObject.optInt("code");
            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
            int setId = 0;

            if (jsonObjectData != null && jsonObjectData.length() > 0) {
                setId = jsonObjectData.optInt("set_id");
            }

            EventBus.getDefault().post(new SetResultEvent(enabled, state, code, message, setId));

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return null;

    }

    @Override
    public void onFailure(int statusCode, String error) {

    }


}
