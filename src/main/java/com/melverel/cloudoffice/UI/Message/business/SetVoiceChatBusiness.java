package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.SetVoiceChatEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 建立和解除语音通话
 */

public class SetVoiceChatBusiness extends BaseMsgBusiness {
    /**
     * Posts the server's result as an event; only a "state" of 1 counts as success.
     */
    public SetVoiceChatBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SetVoiceChatEvent event = new SetVoiceChatEvent();
        try {
            JSONObject json = new JSONObject(content);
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
        SetVoiceChatEvent event = new SetVoiceChatEvent();
        event.setMessage(error);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_tgroup_rename_tgroup_name);
    }
}
