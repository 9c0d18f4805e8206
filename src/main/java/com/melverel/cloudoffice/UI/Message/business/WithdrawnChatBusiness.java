package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.event.WithdrawnChatEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Description :消息撤回业务类
 */
public class WithdrawnChatBusiness extends BaseMsgBusiness {

    private String messageId;

    public WithdrawnChatBusiness(RequestParams para, Context context) {
        super(para, context);
    }


    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * The event carries the local message id, while setMessageId gets the reply's "code" field.
     */
    @Override
    public void onSuccess(int i, String json) {
        WithdrawnChatEvent event = new WithdrawnChatEvent();
        event.setData(messageId);
        try {
            JSONObject obj = new JSONObject(json);
            // Only a state of 1 counts as success. A missing state reads as 0 and counts as
            // failure.
            event.setSuccess(obj.optInt("state") == 1);
            event.setMessage(obj.optString("message"));
            event.setMessageId(obj.optInt("code"));
        } catch (Exception e) {
            event.setSuccess(false);
            event.setMessage(getErrorMessage());
        } finally {

            // Runs in finally, so exactly one event is sent even when parsing fails.
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int i, String json) {

        WithdrawnChatEvent event = new WithdrawnChatEvent();
        event.setMessage(json);
        EventBus.getDefault().post(event);
    }


    @Override
    public String getUrl() {

        return HttpUtils.buildUserUrl(R.string.msg_withdrawn_chat);
    }


}
