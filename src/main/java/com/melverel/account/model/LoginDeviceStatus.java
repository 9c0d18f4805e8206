package com.melverel.account.model;

import com.melverel.cloudoffice.UI.Task.Model.BaseJsonModel;

import org.json.JSONObject;

/**
 * 登录设备状态
 */
public class LoginDeviceStatus extends BaseJsonModel {
    private boolean read;
    private boolean trusted;

    public LoginDeviceStatus() {
    }

    public boolean isTrusted() {
        return trusted;
    }

    public boolean isRead() {
        return read;
    }

    @Override
    protected void parseObject(JSONObject object) {
        if (object != null) {
            // A missing is_read counts as read.
            read = object.optBoolean("is_read", true);
            // Only the value 1 counts as trusted.
            trusted = object.optInt("is_trust") == 1;
        }
    }
}
