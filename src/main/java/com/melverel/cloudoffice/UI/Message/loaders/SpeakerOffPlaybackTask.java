package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Like SpeakerOnPlaybackTask, but stores the value as the speaker-off flag and passes it into the
 * FlagResponse before parsing.
 */
public class SpeakerOffPlaybackTask extends PagedLoader {

    private boolean speakerOn;

    public SpeakerOffPlaybackTask(Context context, RequestParams params, boolean speaker) {
        super(context);
        this.params = params;
        this.speakerOn = speaker;
    }

    protected FlagResponse parseResponse(int statusCode, String response) {
        // The response is constructed with speakerOn before the body is parsed into it.
        FlagResponse responseBean = (FlagResponse) new FlagResponse(speakerOn).parseResponse(response);
        // Settings are written only on success, so a rejected request keeps the old speaker-off
        // flag.
        if (responseBean.isSuccess()) {
            SettingManager.getInstance().getChatSettings().setSpeakerOn(speakerOn);
        }
        return responseBean;
    }

    @Override
    protected FlagResponse onSuccess(int statusCode, String response) {
        return parseResponse(statusCode, response);
    }

    /**
     * Failure path: unsuccessful FlagResponse, no settings change.
     */
    protected FlagResponse buildResponse(int statusCode, String msg) {
        return new FlagResponse(false, statusCode, msg);
    }

    @Override
    protected FlagResponse onFailure(int statusCode, String msg) {
        return buildResponse(statusCode, msg);
    }

    @Override
    public String getConfigHost() {
        return buildUrl(R.string.jc);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }
}
