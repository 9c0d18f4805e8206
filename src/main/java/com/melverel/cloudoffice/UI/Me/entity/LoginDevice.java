package com.melverel.cloudoffice.UI.Me.entity;

import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

public class LoginDevice extends JsonResponse {
    private String ssoEnt;
    private String name;
    private String device;
    private long time;
    private boolean current;
    private String icon;
    private String desc;
    private String ip;
    private String city;
    private boolean unusual;

    @Override
    protected void parseObject(JSONObject response) {
        ssoEnt = response.optString("ssoent");
        name = response.optString("name");
        device = response.optString("device");
        // A present "utime" overrides "time", so the shown time prefers the update time when the
        // server sends one.
        time = response.optLong("time");
        if (response.has("utime"))
            time = response.optLong("utime");
        // Only an is_current value of 1 marks the device as current; a missing key gives 0, so
        // false.
        current = response.optInt("is_current") == 1 ? true : false;
        icon = response.optString("icon");
        desc = response.optString("desc");
        ip = response.optString("ip");
        city = response.optString("city");
        // An is_unusual of 0, or a missing key, sets unusual to false, and any nonzero value
        // sets it true.
        unusual = response.optInt("is_unusual") != 0 ? true : false;
    }

    public String getSsoEnt() {
        return ssoEnt;
    }

    public String getName() {
        return name;
    }

    public String getDevice() {
        return device;
    }

    public long getTime() {
        return time;
    }

    public boolean isCurrent() {
        return current;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getIp() {
        return ip;
    }

    public String getCity() {
        return city;
    }

    public boolean isUnusual() {
        return unusual;
    }
}
