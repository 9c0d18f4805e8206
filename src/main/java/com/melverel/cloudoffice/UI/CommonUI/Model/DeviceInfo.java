/*
 * Collects a snapshot of the device, the app and the signed-in user to accompany a request. build
 * fills a fresh instance from the clock, the account and settings helpers, the manifest meta-data,
 * the Build constants and the network helper. The result is read back through the getters.
 */
package com.melverel.cloudoffice.UI.CommonUI.Model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.SettingUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;

import java.util.Date;

public class DeviceInfo {
    private String imei;
    private String deviceId;
    private String sessionId;
    private String model;
    private String osVersion;
    private String appVersion;
    private String modelName;
    private String osRelease;
    private String networkType;
    private String date;
    private String userId;
    private String groupId;
    private String channel;

    /**
     * Needs a signed-in user, because getCurrentUser and getAccount are chained without null
     * checks. The date is the moment build runs. groupId is stored only when it is non-empty, so
     * null and "" both leave the group unset.
     */
    public static DeviceInfo build(Context context, String groupId) {
        MethodBeat.i(74531);
        DeviceInfo info = new DeviceInfo();
        info.setDate(DateUtils.formatDateTime(new Date()));
        // deviceId is filled from the current account uid; the device's own identifier goes into
        // imei further down.
        info.setDeviceId(AccountUtil.getCurrentUid());
        info.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccount().getUserId());
        info.setSessionId(SettingUtil.getInstance().getSessionId());
        if (!TextUtils.isEmpty(groupId)) {
            info.setGroupId(groupId);
        }
        info.setImei(DisplayUtil.getDeviceId(context));
        info.setChannel(getChannel(context));
        info.setAppVersion(YYWCloudOfficeApplication.getInstance().getVersionName());
        info.setModel(Build.MODEL);
        info.setOsVersion(Build.VERSION.RELEASE);
        info.setNetworkType(NetworkUtils.getNetworkTypeName(context));
        MethodBeat.o(74531);
        return info;
    }


    /** The install channel from the manifest's "CHANNEL" meta-data, or "" when the manifest has none. */
    private static String getChannel(Context context) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, hence the check
            // before get. String.valueOf also turns a numeric value into text, for example a
            // CHANNEL read back as the Integer 1001 becomes "1001".
            Object channel = appInfo.metaData == null ? null : appInfo.metaData.get("CHANNEL");
            return channel == null ? "" : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannel() {
        return modelName;
    }

    public String getOsRelease() {
        return osRelease;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getDeviceId() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setModel(String modelName) {
        this.modelName = modelName;
    }

    public void setOsVersion(String osRelease) {
        this.osRelease = osRelease;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
