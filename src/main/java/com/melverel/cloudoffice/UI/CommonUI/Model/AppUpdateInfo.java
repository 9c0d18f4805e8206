package com.melverel.cloudoffice.UI.CommonUI.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Result of an update check. The download link and info are filled only when state is 1.
 */
public class AppUpdateInfo {
    private int code;
    private String downUrl;
    private String info;
    private String message;
    private int state;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getState() {
        return this.state;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDownUrl() {
        return this.downUrl;
    }

    public String getInfo() {
        return this.info;
    }

    /**
     * The top-level keys use optInt and optString, so missing keys give 0 or "" instead of
     * throwing.
     */
    public static AppUpdateInfo parse(JSONObject object) {
        MethodBeat.i(74549);
        AppUpdateInfo updateInfo = new AppUpdateInfo();
        updateInfo.setCode(object.optInt("code"));
        updateInfo.setState(object.optInt("state"));
        updateInfo.setMessage(object.optString("message"));
        if (updateInfo.getState() == 1) {
            // Assumes "data" exists whenever state is 1. If it is absent, optJSONObject returns
            // null and the next line throws.
            JSONObject data = object.optJSONObject("data");
            updateInfo.setDownUrl(data.optString("down_url"));
            updateInfo.setInfo(data.optString("info"));
        }
        MethodBeat.o(74549);
        return updateInfo;
    }
}
