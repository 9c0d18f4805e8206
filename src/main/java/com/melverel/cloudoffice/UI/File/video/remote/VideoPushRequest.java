package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseNetworkTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.event.VideoDebugLog;
import com.melverel.cloudoffice.Upload.UploadCallback;
import com.melverel.cloudoffice.Util.ApiUrls;

import org.json.JSONObject;

/**
 * Posts a push request and reports the outcome to the uploader under result code 10015 for both
 * success and failure.
 */
public class VideoPushRequest extends BaseNetworkTask {

    public VideoPushRequest(RequestParams params, Context context, UploadCallback callback) {
        super(params, context, callback);
    }

    @Override
    public Object parseResponse(int statusCode, String responseString) {
        MethodBeat.i(46750);
        boolean status = false;
        try {
            // Any parse error leaves status false, so a broken body is reported as the failure
            // message.
            status = new JSONObject(responseString).optBoolean("state");
        } catch (Exception e) {

        }
        String notification = "";
        if (status) {
            notification = context.getString(R.string.c8k);
        } else {
            notification = context.getString(R.string.c8j);
        }

        // The uploader may be absent; the result is then only logged.
        if (uploader != null) {
            uploader.dispalyResult(10015, notification);
        }

        VideoDebugLog.post(notification);

        MethodBeat.o(46750);
        // Always returns null; the outcome is delivered only through the uploader and the debug
        // log.
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        MethodBeat.i(46751);
        if (uploader != null) {
            uploader.dispalyResult(10015, errorMessage);
        }
        VideoDebugLog.post(errorMessage);
        MethodBeat.o(46751);
    }

    @Override
    public String detach() {
        MethodBeat.i(46752);
        String url = ApiUrls.getInstance().getApiUrl() + "/files/push";
        MethodBeat.o(46752);
        return url;
    }

    @Override
    public void executeRequest(HttpMethod method) {
        MethodBeat.i(46753);
        super.executeRequest(method);
        MethodBeat.o(46753);
    }


}
