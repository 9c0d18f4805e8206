package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.PlayConfigResponse;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Same pattern as VideoProgressRequest, but it yields a PlayConfigResponse and uses the V2 API
 * base.
 */
public class VideoRotateRequest extends NetPresenter<PlayConfigResponse> {

    public VideoRotateRequest(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    protected PlayConfigResponse parseJsonResult(int statusCode, String responseString) {
        MethodBeat.i(46740);
        Logger.debug("VideoRotateBusiness", "onParseSuccessResult statusCode=" + statusCode + ",responseString=" + responseString);
        PlayConfigResponse response = new PlayConfigResponse();
        try {
            // A JSON error is printed and a default response is still returned.
            response.parseJson(new JSONObject(responseString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(46740);
        return response;
    }

    @Override
    protected PlayConfigResponse buildRawResult(int statusCode, String responseString) {
        MethodBeat.i(46741);
        Logger.debug("VideoRotateBusiness", "onParseSuccessResult statusCode=" + statusCode + ",responseString=" + responseString);
        PlayConfigResponse response = new PlayConfigResponse();
        response.setCode(statusCode);
        response.setError(responseString);
        MethodBeat.o(46741);
        return response;
    }

    @Override
    public String detach() {
        MethodBeat.i(46742);
        // Uses getApiUrlV2, not getApiUrl, unlike the progress request.
        String url =  ApiUrls.getInstance().getApiUrlV2() + context.getString(R.string.dd2);
        MethodBeat.o(46742);
        return url;
    }
}
