package com.melverel.cloudoffice.UI.Message.business;

import com.melverel.cloudoffice.Base.http.HttpMethod;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.event.MarkerEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Updates a voice message's read state on the server and returns the same message object in a
 * MarkerEvent.
 */
public class MessageEditRequest extends BaseMessageBusiness2 {

    /**
     * Must be set before the response arrives; both callbacks dereference it.
     */
    private MsgVoice message;

    public MessageEditRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public void setMessage(MsgVoice message) {
        this.message = message;
    }

    @Override
    public Object parseResponse(int httpStatusCode, String json) {

        MarkerEvent event = new MarkerEvent();
        try {
            JSONObject obj = new JSONObject(json);
            message.setState(obj.optInt("state") == 1);
            message.setMessage(obj.optString("message"));
            // The voice is marked read only when the server reports success.
            message.setVoiceRead(message.isState() ? 1 : 0);
        } catch (Exception e) {
            message.setState(false);
            message.setMessage(getView());
        } finally {
            event.setMessage(message);
            EventBus.getDefault().post(event);
        }
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        MarkerEvent event = new MarkerEvent();
        message.setState(false);
        message.setMessage(errorMessage);
        event.setMessage(message);
        EventBus.getDefault().post(event);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.qt);
    }

    public void setMethod(HttpMethod method) {
        executeRequest(method);
    }
}
