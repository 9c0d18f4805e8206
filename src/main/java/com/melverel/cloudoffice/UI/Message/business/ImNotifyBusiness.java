package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.ImNotifyEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Posts the outcome of an IM notify request; every path posts exactly one event.
 */
public class ImNotifyBusiness extends BaseMsgBusiness {

    public ImNotifyBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        ImNotifyEvent event = new ImNotifyEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Here state is read as a JSON boolean, unlike sibling calls that compare an integer
            // to 1.
            event.setState(jsonObject.optBoolean("state"));
            event.setMessage(jsonObject.optString("message"));
        } catch (Exception e) {
            event.setState(false);
            event.setMessage(getErrorMessage());
        } finally {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        // On request failure the state keeps the event's default value and only the message is
        // set.
        ImNotifyEvent event = new ImNotifyEvent();
        event.setMessage(response);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_notify);
    }
}
