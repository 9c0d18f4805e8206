package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

public class WifiItem {

    private String mac;
    private String name;

    /**
     * A null json leaves mac and name null, while missing keys give "". The keys are "mac" and
     * "name", not the wifi_ prefixed ones.
     */
    public WifiItem(JSONObject jsonObject) {
        if (jsonObject != null) {
            mac = jsonObject.optString("mac");
            name = jsonObject.optString("name");
        }
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }
}
