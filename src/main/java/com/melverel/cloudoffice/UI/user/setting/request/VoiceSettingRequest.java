package com.melverel.cloudoffice.UI.user.setting.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;
import com.melverel.cloudoffice.UI.user.setting.model.SettingResponse;

/**
 * Saves voice, language and text size; only fields the caller actually set are sent, so the server
 * keeps the rest.
 */
public class VoiceSettingRequest extends RxHttpTask {

    private DisplaySettings settings;

    public VoiceSettingRequest(Context context, DisplaySettings settings){
        super(context);
        this.settings=settings;

        // A null settings object still produces a request carrying only set=1.
        if (settings != null) {

            // A null Boolean means unchanged and is skipped; true and false go as 1 and 0.
            if(settings.getFullScreenVoice()!=null){
                params.put("voice",settings.getFullScreenVoice() ? 1 : 0);
            }

            if(!TextUtils.isEmpty(settings.getLanguage())){
                params.put("lang",settings.getLanguage());
            }

            // Zero or negative sizes are treated as unset and not sent.
            if(settings.getTextSize()>0){
                params.put("text_size",settings.getTextSize());
            }
        }
        params.put("set",1);
    }
    
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }

    @Override
    protected SettingResponse parseSettings(int code, String response) {
        SettingResponse res = SettingResponse.parse(response);
        // The settings that were sent are attached to the result so callers can apply them locally
        // after success.
        res.setData(settings);
        return res;
    }

    @Override
    protected SettingResponse createSettings(int code, String response) {
        SettingResponse state = new SettingResponse();
        state.setSuccess(false);
        state.setCode(code);
        state.setMessage(response);
        // The failure result also carries the attempted settings, letting callers roll back or
        // retry.
        state.setData(settings);
        return state;
    }
    
    @Override
    public String detach() {
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        return formatString(userId, R.string.bek);
    }
}
