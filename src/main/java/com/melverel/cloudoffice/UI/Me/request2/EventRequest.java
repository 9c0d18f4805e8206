package com.melverel.cloudoffice.UI.Me.request2;

import android.content.Context;
import android.os.Handler;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Me.request3.DataEventListener;
import com.melverel.cloudoffice.UI.Me.entity.location.BaseResponse;
import com.melverel.cloudoffice.UI.Me.event.HolderEvent;
import com.melverel.a.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRequest extends HandlerRequest {
    public EventRequest(RequestParams params, Context context, DataEventListener callback, Handler handler) {
        super(params, context, callback, handler);
    }


    @Override
    public int getView() {
        return R.string.h6;
    }


    @Override
    public Object parseResponse(int statusCode, String responseString) {

        try {
            JSONObject json = new JSONObject(responseString);
            BaseResponse result = BaseResponse.parse(json);
            EventBus.getDefault().post(new HolderEvent(result));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        BaseResponse res = new BaseResponse();
        res.setState(0);
        res.setMessage(context.getString(R.string.bt_));
        EventBus.getDefault().post(new HolderEvent(res));
    }


}
