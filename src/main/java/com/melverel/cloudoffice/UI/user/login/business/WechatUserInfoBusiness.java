package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.ThirdUserInfoEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;

/**
 * 获取微信用户信息
 */
public class WechatUserInfoBusiness extends LoginBaseBusiness {
    private AuthInfo authInfo;

    /**
     * authInfo must not be null. Its openId is sent as access_token and its accessToken as openid.
     */
    public WechatUserInfoBusiness(Context context, AuthInfo authInfo) {
        super(context);
        this.authInfo = authInfo;
        RequestParams params = new RequestParams();
        params.put("access_token", authInfo.openId);
        params.put("openid", authInfo.accessToken);
        this.params = params;
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.logCompat("获取微信用户信息：" + response);
        ThirdUserInfo info = ThirdUserInfo.parseFromJson(response);
        // A null parse result is still sent, so listeners must handle a null info.
        if (info != null) {
            info.authInfo = authInfo;
        }
        ThirdUserInfoEvent.send(signature, info);
    }

    @Override
    public void onFailure(int code, String response) {
        // The failure path sends the event with no user info.
        ThirdUserInfoEvent.send(signature);
    }

    @Override
    public String getUrl() {
        return context.getString(R.string.api_wechat_userinfo);
    }
}
