package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * Uploads the voice of a sent voice message (contact_id, mid, voice_id, duration ...).
 */
public class VoiceUploadTask extends MessageTask<JsonResponse> {

    private static final String PATH = "/message/voice_upload";

    public VoiceUploadTask(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public String getTitle() {
        return HttpUtils.buildCurrentUserUrl() + PATH;
    }

    @Override
    protected JsonResponse createResult() {
        return new JsonResponse();
    }

    /**
     * Sends the upload as a POST request.
     */
    public void upload() {
        setRequestMethod(HttpMethod.Post);
    }
}
