package com.melverel.cloudoffice.push;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.Message.business.BaseMsgBusiness;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.push.event.SignoutEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 
 * 注销
 * 
 */
public class SignOutMsgServerBusiness extends BaseMsgBusiness {

    public SignOutMsgServerBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public void handleResponse(int statusCode, String rawData) {
        SignoutEvent event = new SignoutEvent();
        try {
            JSONObject json = new JSONObject(rawData);
            // Only a "state" of exactly 1 counts as success; a missing or non-numeric state reads
            // as 0, so it fails.
            event.setSuccess(json.optInt("state") == 1);
            event.setMessage(json.optString("message"));
            Logger.debug("SignOutMsgServerBusiness state="+event.isSuccess());
        } catch (Exception e) {

            failWithError(event);
        }finally {
            // Posted in finally so subscribers always get one event, even when the body isn't
            // valid JSON.
            EventBus.getDefault().post(event);
        }

    }


    @Override
    public void handleFailure(int statusCode, String rawData) {
        // Success is never set here, so this event always reports failure, carrying the raw body
        // as its message.
        SignoutEvent event = new SignoutEvent();
        event.setMessage(rawData);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getRequestUrl() {
        String finalUrl = HttpUtils.buildUserUrl(new int[]{2131165240});
        return finalUrl;
    }
}
