package com.melverel.cloudoffice.UI.user.register.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseBusiness.HttpRequestType;
import com.melverel.cloudoffice.UI.user.register.event.GetVCodeEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import de.greenrobot.event.EventBus;

/**
 * Requests an SMS code for the logged-in account's password change. It sends no parameters and
 * never sets params.
 */
public class GetUpdatePwdCode extends BaseBusiness {

    public GetUpdatePwdCode(Context mContext) {
        super(mContext);
    }

    /**
     * The event carries no phone, unlike the other code requests. Listeners here rely only on its
     * state and message.
     */
    @Override
    public void onSuccess(int statusCode, String content) {
        GetVCodeEvent event = GetVCodeEvent.parse(content);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        GetVCodeEvent event = new GetVCodeEvent();
        event.setState(false);
        event.setMessage(content);
        EventBus.getDefault().post(event);
    }

    @Override
    public String getUrl() {
        // Built with the account URL builder instead of the API builder used for the anonymous
        // flows.
        return HttpUtils.buildAccountUrl(R.string.account_get_update_password_code);
    }

    public void requestVCode() {
        sendRequest(HttpRequestType.Post);
    }
}
