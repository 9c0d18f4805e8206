package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.event.CheckBindEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.AESCoder;
import com.melverel.cloudoffice.Util.Base64Encoder;
import com.melverel.cloudoffice.Util.HttpUtils;
import com.melverel.cloudoffice.Util.MD5Util;
import com.melverel.cloudoffice.Util.SHA1;

/**
 * 检查绑定
 * 参数 openid ; flag ; token=Base64Encoder.encode(aes(openId, KEY)); time = ${System.currentTimeMillis()} ; sign
 */

public class CheckBindBusiness extends LoginBaseBusiness {
    private static final String KEY = "YOUR_TOKEN_AES_KEY";
    private static final String KEY_MD5 = "YOUR_SIGN_SALT";
    private AuthInfo authInfo;

    public CheckBindBusiness(Context context, AuthInfo authInfo) {
        super(context);
        this.authInfo = authInfo;
        String time = String.valueOf(System.currentTimeMillis());
        // The token is the openId AES-encrypted with KEY and then Base64-encoded. The same encoded
        // string goes into the sign below.
        String token = Base64Encoder.encode(AESCoder.encryptString(authInfo.openId, KEY));
        RequestParams params = new RequestParams();
        // The "openid" parameter is filled from accessToken and "flag" from appId. The server
        // reads these names, so keep the pairing as it is.
        params.put("openid", authInfo.accessToken);
        params.put("flag", authInfo.appId);
        params.put("token", token);
        params.put("time", time);
        // The sign joins accessToken, the SHA1 of the token, time and the salt, in that order.
        // Changing the order or any part gives a different MD5.
        params.put("sign", MD5Util.md5(authInfo.accessToken + SHA1.sha1(token) + time + KEY_MD5));
        this.params = params;
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.logCompat("check bind success:" + response);
        // The AuthInfo is attached after parsing so whoever receives the event can go on to the
        // bind or login step.
        CheckBindEvent event = CheckBindEvent.parse(response);
        attachSignature(event);
        event.authInfo = authInfo;
        event.post();
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.logCompat("check bind fail:" + code + " -> " + response);
        // On failure the event carries only the raw response as its message, with no authInfo.
        CheckBindEvent event = new CheckBindEvent();
        event.message = response;
        attachSignature(event);
        event.post();
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_check_bind);
    }
}
