package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.event.WechatTokenEvent;

/**
 * Exchanges an authorization code for a token at the URL from the string resource, not the app API
 * base.
 */
public class WechatTokenBusiness extends LoginBaseBusiness {

    public WechatTokenBusiness(Context context, String token) {
        super(context);
        RequestParams params = new RequestParams();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", token);
        params.put("grant_type", "authorization_code");
        this.params = params;
    }

    @Override
    public void onSuccess(int code, String response) {
        WechatTokenEvent event = WechatTokenEvent.parse(response);
        attachSignature(event);
        event.post();
    }

    @Override
    public void onFailure(int code, String response) {
        // A failure posts an empty event with no message.
        WechatTokenEvent event = new WechatTokenEvent();
        attachSignature(event);
        event.post();
    }

    @Override
    public String getUrl() {
        return context.getString(R.string.api_wechat_token);
    }
}
