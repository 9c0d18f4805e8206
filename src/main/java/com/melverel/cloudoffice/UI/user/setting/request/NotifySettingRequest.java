package com.melverel.cloudoffice.UI.user.setting.request;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.RxHttpTask;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.setting.model.NoticeSetting;

/**
 * Fetches notification settings with GET through the message host URL, sending no parameters.
 */
public class NotifySettingRequest extends RxHttpTask {
    
    public NotifySettingRequest(Context context){
        super(context);
    }
    
    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Get;
    }

    @Override
    protected NoticeSetting parseSettings(int code, String response) {
        return NoticeSetting.parse(response);
    }

    @Override
    protected NoticeSetting createSettings(int code, String response) {
        NoticeSetting state = new NoticeSetting();
        state.setState(false);
        state.setCode(code);
        state.setMessage(response);
        return state;
    }

    @Override
    public String detach() {
        String userId = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        return buildHeaderUrl(userId, R.string.mo);
    }
}
