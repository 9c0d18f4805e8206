/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the sign-in report, written to the log only.
 */
package cn.com.chinatelecom.account.lib.core;

import android.content.Context;

import cn.com.chinatelecom.account.lib.model.AuthResultBean;
import cn.com.chinatelecom.account.lib.utils.LogUtil;

public final class AuthLogger {

    private AuthLogger() {
    }

    public static void upload(Context context, String appId, String appSecret, String type, String loginType,
                              String status, String gwStatus, String desensitizedNumber, String isSwitch,
                              String time, String exceptionType, String codeResult, String codeMsg, String code,
                              String errorInfo) {
        LogUtil.d("AuthLogger", type + " " + loginType + " status=" + status + " code=" + code + " " + errorInfo);
    }

    public static void recordLoginResult(Context context, AuthResultBean result, String appSecret) {
        LogUtil.d("AuthLogger", "login result " + (result == null ? null : result.result));
    }
}
