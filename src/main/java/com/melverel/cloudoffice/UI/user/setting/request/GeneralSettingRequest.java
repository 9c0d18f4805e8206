package com.melverel.cloudoffice.UI.user.setting.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.setting.model.DisplaySettings;

/**
 * Read-only request for display settings; it always uses GET and attaches no parameters.
 */
public class GeneralSettingRequest extends RxHttpTask {
    
    public GeneralSettingRequest(Context context){
        super(context);
    }
    
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected DisplaySettings parseSettings(int code, String response) {
        return DisplaySettings.fromJson(response);
    }

    @Override
    protected DisplaySettings createSettings(int code, String response) {
        DisplaySettings state = new DisplaySettings();
        state.setState(false);
        state.setCode(code);
        state.setMessage(response);
        return state;
    }

    @Override
    public String detach() {
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        return formatString(userId, R.string.bej);
    }
}
