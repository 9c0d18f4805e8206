package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONObject;

public class WifiRecord {
    private String wifiMac;
    private String wifiName;

    /**
     * Reads wifi_mac and wifi_name, unlike WifiItem. A null json leaves both fields null.
     */
    public WifiRecord(JSONObject jsonObject) {
        if (jsonObject != null) {
            wifiMac = jsonObject.optString("wifi_mac");
            wifiName = jsonObject.optString("wifi_name");
        }
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public String getWifiName() {
        return wifiName;
    }
}
