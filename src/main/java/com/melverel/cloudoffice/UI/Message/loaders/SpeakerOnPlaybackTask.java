package com.melverel.cloudoffice.UI.Message.loaders;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.api.response.FlagResponse;
import com.melverel.cloudoffice.Util.config.SettingManager;

/**
 * Sends a speaker setting and, only when the server reports success, stores it locally as the
 * speaker-on flag.
 */
public class SpeakerOnPlaybackTask extends PagedLoader {

    /**
     * Value to persist; written to settings only after a successful response.
     */
    private boolean speakerOn;

    public SpeakerOnPlaybackTask(Context context, RequestParams params, boolean speaker) {
        super(context);
        this.params = params;
        this.speakerOn = speaker;
    }

    protected FlagResponse parseResponse(int statusCode, String response) {
        FlagResponse responseBean = (FlagResponse) new FlagResponse().parseResponse(response);
        // The local flag is left unchanged on a parse result that is not successful, so settings
        // follow the server.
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
     * A failed request never touches the stored flag; it only yields an unsuccessful FlagResponse.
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
        // Uses the same R.string.jc endpoint as SpeakerOffPlaybackTask.
        return buildUrl(R.string.jc);
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }
}
