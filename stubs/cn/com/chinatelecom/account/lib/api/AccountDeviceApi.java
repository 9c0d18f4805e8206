/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * every device request answers "service unavailable" (-8100).
 */
package cn.com.chinatelecom.account.lib.api;

import android.content.Context;

import cn.com.chinatelecom.account.lib.model.SwitchStatusResModel;
import cn.com.chinatelecom.account.lib.model.UserDeviceInfoResModel;
import cn.com.chinatelecom.account.lib.utils.StateCodeDescription;

public final class AccountDeviceApi {

    private static final int UNAVAILABLE = -8100;

    private AccountDeviceApi() {
    }

    private static UserDeviceInfoResModel deviceFailure() {
        UserDeviceInfoResModel model = new UserDeviceInfoResModel();
        model.result = UNAVAILABLE;
        model.msg = StateCodeDescription.getCodeDescription(UNAVAILABLE);
        return model;
    }

    private static SwitchStatusResModel switchFailure() {
        SwitchStatusResModel model = new SwitchStatusResModel();
        model.result = UNAVAILABLE;
        model.msg = StateCodeDescription.getCodeDescription(UNAVAILABLE);
        return model;
    }

    public static UserDeviceInfoResModel getAllUserDeviceInfo(Context context, String appId, String appSecret, String accessToken) {
        return deviceFailure();
    }

    public static UserDeviceInfoResModel deleteAllUserDeviceInfo(Context context, String appId, String appSecret, String accessToken) {
        return deviceFailure();
    }

    public static UserDeviceInfoResModel deleteUserDeviceInfo(Context context, String appId, String appSecret, String accessToken, String deviceId) {
        return deviceFailure();
    }

    public static SwitchStatusResModel querySwitchStatus(Context context, String appId, String appSecret, String accessToken) {
        return switchFailure();
    }

    public static SwitchStatusResModel setUserSwitchStatus(Context context, String appId, String appSecret, String status, String accessToken) {
        return switchFailure();
    }
}
