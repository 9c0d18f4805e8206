package com.melverel.cloudoffice.UI.File.video.presenter2;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.UI.File.video.remote.VideoPushRequest;

/**
 * Posts a payload string as the single form field "payload".
 */
public class VideoReporter extends UploadHandlerBase {

    private VideoPushRequest request;

    public VideoReporter(Context c, Handler responseHandler) {
        super(c, responseHandler);
    }

    /**
     * Uses the inherited uploadListener as the callback.
     */
    public void uploadPayload(String payload) {
        MethodBeat.i(47042);
        uploadPayloadWithCallback(payload, uploadListener);
        MethodBeat.o(47042);
    }

    /**
     * A null or empty payload sends nothing. Each call replaces request, so only the latest
     * request stays referenced.
     */
    public void uploadPayloadWithCallback(String payload, UploadCallback callback) {
        MethodBeat.i(47043);
        if (TextUtils.isEmpty(payload)) {
            MethodBeat.o(47043);
            return;
        }
        RequestParams param = new RequestParams();
        param.put("payload", payload);
        request = new VideoPushRequest(param, context, callback);
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(47043);
    }
}
