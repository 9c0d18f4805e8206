package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.New.ListPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.event.SettingsFlagEvent;

public class SendMessageBusiness extends ListPresenter {
    @Override
    protected Object parseFailureResponse(int statusCode, String responseString) {
        return buildContent(statusCode, responseString);
    }

    @Override
    protected Object parseError(int statusCode, String responseString) {
        return buildTitle(statusCode, responseString);
    }

    public SendMessageBusiness(Context context) {
        super(context);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.k0);
    }

    protected SettingsFlagEvent buildTitle(int statusCode, String responseString) {
        SettingsFlagEvent event = new SettingsFlagEvent();
        event.setText3(responseString);
        event.setEnabled(true);
        event.setOptional(false);
        SettingsFlagEvent.post(event);
        return event;
    }

    protected SettingsFlagEvent buildContent(int statusCode, String responseString) {
        SettingsFlagEvent event = new SettingsFlagEvent();
        event.setText4(responseString);
        event.setEnabled(false);
        event.setOptional(false);
        SettingsFlagEvent.post(event);
        return event;
    }

    public void toTestDomain(String uid) {
        params.put("uid", uid);
        execute(HttpMethod.Post);
    }

}
