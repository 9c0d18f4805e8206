package com.melverel.cloudoffice.push.register;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.BuglyLog;
import com.melverel.util2.AuthHelper;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.TedPermission.PermissionRequester;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Md5Utils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.push.business.RegisterMobileDeviceBusiness;
import com.melverel.cloudoffice.push.business.SimpleResultBusiness;
import com.melverel.cloudoffice.log.NoOpMessageParser;
import com.melverel.a.http.RequestParams;
import com.melverel.push.utils.PushRegisterState;

import java.util.ArrayList;
import java.util.UUID;

public class PushTokenManager {

    private Context context;

    public PushTokenManager(Context context) {
        this.context = context;
    }

    /**
     * Builds the register_device request for a received push token. The token is saved only after
     * the request's callback runs.
     */
    public void onTokenReceived(final String token) {
        BuglyLog.d("YYWPushReceiver", "token==》" + token);
        RequestParams params = new RequestParams();
        params.put("device_type", "android");
        params.put("device", "xiaoMiPush");
        params.put("device_token", token);
        // Build.VERSION.RELEASE can be null, so the literal "null" is sent instead to keep the
        // parameter present.
        params.put("sys_ver", Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "null");
        params.put("local", "zh_cn");
        params.put("method", "register_device");
        params.put("device_id", DisplayUtil.getUniqueDeviceId(YYWCloudOfficeApplication.getInstance()));
        params.put("app_version", "26.0.0");
        RegisterMobileDeviceBusiness business = new RegisterMobileDeviceBusiness(params, context);
        // The lambda captures the token, because the result itself carries nothing that is used.
        business.setCallback(result -> onRegisterResult(token, result));
        // When push is disabled in the settings, no request is sent, so the token is never saved
        // and the registered flag stays unchanged.
        if (!SettingManager.getInstance().getConfigureSettings().isPushDisabled()) {
            business.executeRequest(HttpMethod.Post);
        }
    }

    /**
     * The result is ignored. Any callback invocation marks the device as registered and stores the
     * token.
     */
    private void onRegisterResult(String token, NoOpMessageParser result) {
        PushRegisterState.getInstance().setRegistered(true);
        saveDeviceToken(token);
    }

    /**
     * Callback for remove_device, whose result is not needed.
     */
    private static void discardResult(NoOpMessageParser result) {

    }

    /**
     * Does nothing without a current user or a stored token. The stored token is left in place
     * after the request.
     */
    public void removeDevice() {
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() != null) {
            String deviceToken = getDeviceToken();
            if (!TextUtils.isEmpty(deviceToken)) {
                RequestParams params = new RequestParams();
                params.put("user_id", YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
                params.put("method", "remove_device");
                params.put("device_token", deviceToken);
                params.put("device_id", DisplayUtil.getUniqueDeviceId(YYWCloudOfficeApplication.getInstance()));
                SimpleResultBusiness business = new SimpleResultBusiness(params, context);
                business.setCallback(PushTokenManager::discardResult);
                business.executeRequest(HttpMethod.Post);
            }
        }
    }

    public String getDeviceToken() {
        return SettingManager.getInstance().getGlobalSettings().getPushDeviceToken();
    }

    public void saveDeviceToken(String deviceToken) {
        SettingManager.getInstance().getGlobalSettings().setPushDeviceToken(deviceToken);
    }

    /**
     * 申请权限
     */
    public void requestDevicePermission() {
        PermissionRequester requester = new PermissionRequester(context);
        requester.addPermission(Manifest.permission.READ_PHONE_STATE, context.getString(R.string.c4k));
        requester.setListener(new PermissionRequester.PermissionDeniedListener() {
            @Override
            public boolean onDenied(PermissionRequester permissionRequester, String[] permission,
                                    int index, int requestCode, boolean device) {
                // Seeds are tried in order: device id, then Wi-Fi MAC address, then model and
                // release. Each seed is salted with the current time, so every call gives a new
                // token.
                String deviceId = AuthHelper.getDeviceId(YYWCloudOfficeApplication.getInstance());
                WifiManager wifi = (WifiManager) YYWCloudOfficeApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                String macAddress = wifi.getConnectionInfo().getMacAddress();
                String deviceToken;
                long time = System.currentTimeMillis();
                if (!TextUtils.isEmpty(deviceId)) {
                    deviceToken = Md5Utils.md5(deviceId + time);
                } else if (!TextUtils.isEmpty(macAddress)) {
                    deviceToken = Md5Utils.md5(macAddress + time);
                } else {
                    String model = Build.MODEL != null ? Build.MODEL : "null";
                    String release = Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "null";

                    // Fallback: a UUID built from model and OS release, salted with time and a random id
                    final UUID deviceUuid = new UUID(
                            model.hashCode(),
                            ((long) model.hashCode() << 32) | release.hashCode());

                    // The random 8-character id adds entropy, because model and release are the
                    // same on every identical device.
                    deviceToken = Md5Utils.md5(deviceUuid.toString() + time + generateRandomId());
                }
                // Saving here overwrites any token stored by onTokenReceived.
                SettingManager.getInstance().getGlobalSettings().setPushDeviceToken(deviceToken);
                return true;
            }

            @Override
            public boolean onDenied(PermissionRequester permissionRequester, String[] permission,
                                             int index, int requestCode) {
                // Returning false from onDenied leaves the finish handling to
                // PermissionRequester.
                return false;
            }

        });
        requester.start();
    }

    /**
     * 生成8位随机字符串（数字和大小写字母，不重复）
     */
    public String generateRandomId() {
        // The pool holds 62 symbols: 10 digits plus 26 lower-case and 26 upper-case letters.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(i + "");
        }
        for (char i = 'a'; i <= 'z'; i++) {
            list.add(i + "");
        }
        for (char i = 'A'; i <= 'Z'; i++) {
            list.add(i + "");
        }
        String id = "";
        for (int i = 0; i < 8; i++) {
            // Math.random() is in [0,1), so r stays within 0 to size-1. The pool shrinks from 62
            // to 55 over the 8 picks.
            int r = (int) (Math.random() * list.size());
            id += list.get(r);
            // Removing the picked symbol makes all 8 characters distinct.
            list.remove(r);
        }

        return id;
    }
}
