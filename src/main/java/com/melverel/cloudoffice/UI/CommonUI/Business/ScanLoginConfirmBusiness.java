/*
 * Confirms a scanned login: the token set before the request is used as the whole request URL. A
 * successful reply is parsed into a ScanLoginSuccessEvent, which is posted on the default EventBus
 * only when its state is 1. onFailure does nothing, and parse errors are only printed.
 */
package com.melverel.cloudoffice.UI.CommonUI.Business;

import android.content.Context;

import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.UI.CommonUI.event.ScanLoginSuccessEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Description :登录授权
 */

public class ScanLoginConfirmBusiness extends BaseBusiness {


    private String loginToken;

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public ScanLoginConfirmBusiness(Context context) {
        super(context);
    }

    @Override
    public void onSuccess(int flag, String state) {
        try {
            ScanLoginSuccessEvent event = ScanLoginSuccessEvent.fromJson(new JSONObject(state));
            // Replies with any other state post nothing, including a reply with no state at all,
            // since optInt then yields 0.
            if (event.getState() == 1) {
                EventBus.getDefault().post(event);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String statusCode) {
    }

    // The stored value is requested directly as the confirm URL.
    @Override
    public String getUrl() {
        return getLoginToken();
    }
}
