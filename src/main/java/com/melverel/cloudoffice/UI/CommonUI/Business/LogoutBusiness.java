package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutSuccessEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

/**
 * Logout is always reported as done, whether or not the server request succeeded.
 */
public class LogoutBusiness extends BaseBusiness {
    public LogoutBusiness(Context context) {
        super(context);
    }

    @Override
    public void onRequestSuccess(int requestCode, String json) {
        EventBus.getDefault().post(new LogoutSuccessEvent());
    }

    @Override
    public void onRequestFailure(int requestCode, String error) {
        EventBus.getDefault().post(new LogoutSuccessEvent());
    }


    @Override
    public String getRequestUrl() {
        return HttpUtils.buildApiUrl(R.string.url_mobile_auth);
    }
}
