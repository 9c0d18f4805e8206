package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.SetMessageSettingEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Saves message settings on the server and reports the result through an event.
 */
public class SetMessageSettingBusiness extends BaseMsgBusiness {

    public SetMessageSettingBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SetMessageSettingEvent event = new SetMessageSettingEvent();
        try {
            JSONObject json = new JSONObject(content);
            // Only a "state" of 1 counts as success.
            event.setSuccess(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
            // The finally block still posts the event after this return.
            return;
        } finally {
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        SetMessageSettingEvent event = new SetMessageSettingEvent();
        event.setMessage(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_message_setting);
    }
}
