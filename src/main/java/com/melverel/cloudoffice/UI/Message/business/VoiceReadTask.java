package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Marks a voice message played on the server.
 */
public class VoiceReadTask extends MessageTask<JsonResponse> {

    public VoiceReadTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildUserUrl(R.string.api_user_set_voice_read);
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }





    private MessageItem message;

    public void setMessage(MessageItem message) {
        this.message = message;
    }
}
