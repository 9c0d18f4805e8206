package com.melverel.cloudoffice.UI.File.video.remote;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.model.PlayConfig;
import com.melverel.cloudoffice.Util.ApiUrls;
import com.melverel.cloudoffice.Util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads a PlayConfig; parse errors leave a default PlayConfig rather than failing.
 */
public class VideoProgressRequest extends NetPresenter<PlayConfig> {

    public VideoProgressRequest(RequestParams params, Context context) {
        super(params, context);
    }

    public VideoProgressRequest(Context context) {
        super(context);
    }

    @Override
    protected PlayConfig parseJsonResult(int statusCode, String responseString) {
        MethodBeat.i(46735);
        Logger.debug("VideoProgressBarStateBusiness", "onParseSuccessResult statusCode=" + statusCode + ",responseString=" + responseString);
        PlayConfig playConfig = new PlayConfig();
        try {
            playConfig.parseJson(new JSONObject(responseString));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MethodBeat.o(46735);
        return playConfig;
    }

    @Override
    protected PlayConfig buildRawResult(int statusCode, String responseString) {
        MethodBeat.i(46736);
        Logger.debug("VideoProgressBarStateBusiness", "onParseSuccessResult statusCode=" + statusCode + ",responseString=" + responseString);
        PlayConfig playConfig = new PlayConfig();
        playConfig.setCode(statusCode);
        playConfig.setError(responseString);
        MethodBeat.o(46736);
        return playConfig;
    }

    @Override
    public String detach() {
        MethodBeat.i(46737);
        // The path comes from a string resource appended to the main API base.
        String url = ApiUrls.getInstance().getApiUrl() + context.getString(R.string.dcs);
        MethodBeat.o(46737);
        return url;
    }
}
