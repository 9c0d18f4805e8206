/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * every sign-in and verification answers "not signed in" (result -8100, no token), the pre-code
 * request answers the same to its listener, and there is no QR-code sign-in page.
 */
package cn.com.chinatelecom.account.lib.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.chinatelecom.account.lib.auth.PreCodeListener;
import cn.com.chinatelecom.account.lib.model.AuthResult;
import cn.com.chinatelecom.account.lib.model.BaseResultSerializable;
import cn.com.chinatelecom.account.lib.model.QQVerifyResult;
import cn.com.chinatelecom.account.lib.model.QueryUserInfoResult;
import cn.com.chinatelecom.account.lib.model.WeChatVerifyResult;
import cn.com.chinatelecom.account.lib.model.WeiboVerifyResult;
import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;

public class AuthApi {

    private static final int UNAVAILABLE = -8100;

    public AuthApi() {
    }

    private static <T extends BaseResultSerializable> T failed(T result) {
        result.result = UNAVAILABLE;
        result.msg = StateCodeDescription.getCodeDescription(UNAVAILABLE);
        return result;
    }

    public void getPreCode(Context context, String appId, String appSecret, String port, PreCodeListener listener) {
        if (listener != null) {
            String answer = failed(new QueryUserInfoResult()).toJSONObject().toString();
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(answer));
        }
    }

    public static String getQrCodeLoginUrl(Context context, String appId, String appSecret, String phone, String state) {
        return null;
    }

    public static AuthResult login(Context context, String appId, String appSecret, String phone, String password) {
        return failed(new AuthResult());
    }

    public static AuthResult smsLogin(Context context, String appId, String appSecret, String phone, String smsCode) {
        return failed(new AuthResult());
    }

    public static QueryUserInfoResult queryUserInfo(Context context, String appId, String appSecret, String accessToken) {
        return failed(new QueryUserInfoResult());
    }

    public static WeChatVerifyResult weChatCodeVerify(Context context, String appId, String appSecret, String code, String type) {
        return failed(new WeChatVerifyResult());
    }

    public static WeChatVerifyResult weChatTokenVerify(Context context, String appId, String appSecret, String accessToken,
                                                       String openId, String type) {
        return failed(new WeChatVerifyResult());
    }

    public static QQVerifyResult qqTokenVerify(Context context, String appId, String appSecret, String accessToken) {
        return failed(new QQVerifyResult());
    }

    public static WeiboVerifyResult weiboVerify(Context context, String appId, String appSecret, String accessToken) {
        return failed(new WeiboVerifyResult());
    }
}
