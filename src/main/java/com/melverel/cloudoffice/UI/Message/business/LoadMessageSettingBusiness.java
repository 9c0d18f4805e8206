package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.Model.MessageSetting;
import com.melverel.cloudoffice.UI.Message.Model.MessageSettingBuilder;
import com.melverel.cloudoffice.UI.Message.event.MsgSettingEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Loads message settings and posts them; the event is posted even when parsing fails.
 */
public class LoadMessageSettingBusiness extends BaseMsgBusiness {

    public LoadMessageSettingBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int code, String response) {
        MsgSettingEvent event = new MsgSettingEvent();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On success the state is not set here and keeps the event's default.
            event.setSetting(new MessageSettingBuilder().parseSetting(jsonObject));
        } catch (Exception e) {
            event.setState(false);
            event.setMessage(getErrorMessage());
            event.setSetting(failedSetting(getErrorMessage()));
        } finally {
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onFailure(int code, String response) {
        MsgSettingEvent event = new MsgSettingEvent();
        event.setMessage(response);
        event.setSetting(failedSetting(response));
        EventBus.getDefault().post(event);
    }

    /** The screen reads the result's state and message, so a failure carries them too. */
    private static MessageSetting failedSetting(String message) {
        MessageSetting setting = new MessageSetting();
        setting.setSuccess(false);
        setting.setMessage(message);
        return setting;
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_im_setting);
    }
}
