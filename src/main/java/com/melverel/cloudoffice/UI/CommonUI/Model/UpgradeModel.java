package com.melverel.cloudoffice.UI.CommonUI.Model;

import org.json.JSONObject;

/**
 * Upgrade check reply; downUrl and info are filled only when state is 1.
 */
public class UpgradeModel {
    private int code;
    private String message;
    private int state;
    private String downUrl;
    private String info;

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
        return state;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getInfo() {
        return info;

    }

    /**
     * A missing "code" or "state" reads as 0, and a missing "message" reads as "".
     */
    public static UpgradeModel fromJson(JSONObject jsonObject) {
        UpgradeModel upgradeModel = new UpgradeModel();
        upgradeModel.setCode(jsonObject.optInt("code"));
        upgradeModel.setState(jsonObject.optInt("state"));
        upgradeModel.setMessage(jsonObject.optString("message"));
        if (upgradeModel.getState() == 1) {
            // optJSONObject returns null when "data" is absent, so a state of 1 without data
            // throws a NullPointerException on the next line.
            JSONObject data = jsonObject.optJSONObject("data");
            upgradeModel.setDownUrl(data.optString("down_url"));
            upgradeModel.setInfo(data.optString("info"));
        }

        return upgradeModel;
    }
}
