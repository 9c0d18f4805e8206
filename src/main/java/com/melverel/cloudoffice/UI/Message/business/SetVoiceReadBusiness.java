package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.event.SetVoiceReadEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Marks a voice message as read; the result is stored on the voice object passed in, which must be
 * set before the request finishes.
 */
public class SetVoiceReadBusiness extends BaseMsgBusiness {

    private MsgVoice voice;

    public SetVoiceReadBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    public void setVoice(MsgVoice voice) {
        this.voice = voice;
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        SetVoiceReadEvent event = new SetVoiceReadEvent();
        try {
            JSONObject json = new JSONObject(content);
            this.voice.setSuccess(json.optInt("state") == 1);
            this.voice.setMessage(json.optString("message"));
            // The read flag is set only when the server confirms; otherwise it is cleared.
            this.voice.setRead(this.voice.isSuccess());
        } catch (Exception e) {
            this.voice.setSuccess(false);
            this.voice.setMessage(getErrorMessage());
            // The finally block still attaches the voice and posts the event after this return.
            return;
        } finally {
            event.setData(this.voice);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void onFailure(int statusCode, String error) {
        SetVoiceReadEvent event = new SetVoiceReadEvent();
        this.voice.setSuccess(false);
        this.voice.setMessage(error);
        event.setData(this.voice);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_voice_read);
    }
}
