package com.melverel.account.model;

import com.melverel.cloudoffice.UI.Task.Model.BaseJsonModel;

import org.json.JSONObject;

/**
 * 登录设备
 */
public class LoginDevice extends BaseJsonModel {
    private String id; //设备id
    private String deviceName; //设备名称
    private String osName; //系统名称
    private long lastLoginTime; //最后登录时间
    private int trustState; //是否信任，1信任

    public LoginDevice() {
    }

    public String getId() {
        return id;
    }

    public int getTrustState() {
        return trustState;
    }

    public void setTrustState(int trustState) {
        this.trustState = trustState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getOsName() {
        return osName;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    /**
     * Null input leaves all fields at defaults; missing keys give empty strings or 0.
     */
    @Override
    protected void parseObject(JSONObject object) {
        if (object != null) {
            id = object.optString("id");
            deviceName = object.optString("device_name");
            osName = object.optString("os_name");
            lastLoginTime = object.optLong("last_login_time");
            // 1 means trusted; kept as the raw int.
            trustState = object.optInt("is_trust");
        }
    }
}
