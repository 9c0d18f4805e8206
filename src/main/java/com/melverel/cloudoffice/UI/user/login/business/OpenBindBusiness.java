package com.melverel.cloudoffice.UI.user.login.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.login.entity.AuthInfo;
import com.melverel.cloudoffice.UI.user.login.entity.ThirdUserInfo;
import com.melverel.cloudoffice.UI.user.login.event.OpenBindEvent;
import com.melverel.cloudoffice.UI.user.login.util.LoginHelper;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * 第三方登录绑定手机号码
 */
public class OpenBindBusiness extends LoginBaseBusiness {
    private ThirdUserInfo thirdUserInfo;
    private String mobile;

    public OpenBindBusiness(Context context, ThirdUserInfo thirdUserInfo, String mobile, String code) {
        super(context);
        this.thirdUserInfo = thirdUserInfo;
        this.mobile = mobile;
        RequestParams params = new RequestParams();
        if (thirdUserInfo != null) {
            AuthInfo authInfo = thirdUserInfo.authInfo;
            if (authInfo != null) {
                // These use the same mapping as check-bind: appId goes to flag, accessToken to
                // openid, and openId to token.
                params.put("flag", authInfo.appId);
                params.put("openid", authInfo.accessToken);
                params.put("token", authInfo.openId);
                params.put("token", authInfo.openId);
            }
            if (!TextUtils.isEmpty(thirdUserInfo.nickname)) {
                params.put("nick_name", thirdUserInfo.nickname);
            }
            if (!TextUtils.isEmpty(thirdUserInfo.avatarSmall)) {
                params.put("face_s", thirdUserInfo.avatarSmall);
            }
            if (!TextUtils.isEmpty(thirdUserInfo.avatarMedium)) {
                params.put("face_m", thirdUserInfo.avatarMedium);
            }
            if (!TextUtils.isEmpty(thirdUserInfo.avatarOriginal)) {
                params.put("face_l", thirdUserInfo.avatarOriginal);
            }
        }
        // The mobile number and code are always added, even when thirdUserInfo is null.
        params.put("mobile", mobile);
        params.put("code", code);
        this.params = params;
    }

    @Override
    public void onSuccess(int code, String response) {
        LoginHelper.logCompat("open bind success:" + response);
        OpenBindEvent event = OpenBindEvent.parse(response);
        attachSignature(event);
        event.thirdUserInfo = thirdUserInfo;
        // The mobile number travels back in the event's token field.
        event.token = mobile;
        event.post();
    }

    @Override
    public void onFailure(int code, String response) {
        LoginHelper.logCompat("open bind fail:" + response);
        // On failure the event has no thirdUserInfo and no token.
        OpenBindEvent event = new OpenBindEvent();
        event.message = response;
        attachSignature(event);
        event.post();
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(R.string.api_user_open_bind);
    }
}
