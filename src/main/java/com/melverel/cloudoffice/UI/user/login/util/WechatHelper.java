/*
 * Starts WeChat authorization through the WeChat SDK. The constructor creates and registers the
 * IWXAPI, and login sends a SendAuth request for the snsapi_userinfo scope.
 */
package com.melverel.cloudoffice.UI.user.login.util;

import android.app.Activity;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 辅助微信登录工具类
 */
public class WechatHelper {
    private IWXAPI api;
    private Activity activity;
    private AuthCallBack callback;

    public WechatHelper(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        this.activity = activity;
    }

    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_authorize";
        // sendReq only hands the request to the WeChat app; isInstalled lets a caller check that
        // the app is present before calling login.
        api.sendReq(req);
    }

    public void setCallback(AuthCallBack callback) {
        this.callback = callback;
    }

    public boolean isInstalled() {
        return api.isWXAppInstalled();
    }

}
