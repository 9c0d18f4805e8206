package com.melverel.cloudoffice.UI.Attend.model;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 位置信息
 */

public class LocationInfo {

    private String device;//设备

    private String network;//网络环境

    private double longitude;//经度

    private double latitude;//纬度

    private String address;//地址

    private String wifiName; //wifi 名称

    private String wifiMac; //wifi MAC地址

    private boolean locationEnabled; //是否开启定位服务

    private boolean wifiEnabled;//是否开启wifi

    public void setDevice(String device) {
        this.device = device;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    /**
     * True only when the other info has a non-empty wifi name and MAC and both equal this one's.
     * Two infos with no wifi never match.
     */
    public boolean isSameWifi(LocationInfo otherInfo) {
        MethodBeat.i(69938);
        boolean isSameWifi = false;
        if (otherInfo != null && !TextUtils.isEmpty(otherInfo.wifiName) && !TextUtils.isEmpty(otherInfo.wifiMac)
                && TextUtils.equals(this.wifiName, otherInfo.wifiName)
                && TextUtils.equals(this.wifiMac, otherInfo.wifiMac)) {
            isSameWifi = true;
        }
        MethodBeat.o(69938);
        return isSameWifi;
    }

    /**
     * A null or empty address on the other info always gives false, even if this address is empty
     * too.
     */
    public boolean isSameAddress(LocationInfo otherInfo) {
        MethodBeat.i(69939);
        boolean isSameAddress = false;
        if (otherInfo != null && !TextUtils.isEmpty(otherInfo.address)
                && TextUtils.equals(this.address, otherInfo.address)) {
            isSameAddress = true;
        }
        MethodBeat.o(69939);
        return isSameAddress;
    }

    public void setLocationEnabled(boolean locationEnabled) {
        this.locationEnabled = locationEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public boolean isWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Builds request parameters. "dev" and "net" are always present, even when null. Location keys
     * are sent only while location is enabled, and wifi keys only while wifi is enabled.
     */
    public Map<String, String> toMap() {
        MethodBeat.i(69940);
        Map<String, String> map = new HashMap<>();
        map.put("dev", device);
        map.put("net", network);
        if (locationEnabled) {
            // Only positive coordinates are sent, so 0 (unset), and any negative, western or
            // southern value, is left out.
            if (longitude > 0) {
                map.put("longitude", String.valueOf(longitude));
            }
            if (latitude > 0) {
                map.put("latitude", String.valueOf(latitude));
            }
            if (!TextUtils.isEmpty(address)) {
                map.put("address", address);
            }
        }
        if (wifiEnabled) {
            if (!TextUtils.isEmpty(wifiName)) {
                map.put("wifi_name", wifiName);
            }
            if (!TextUtils.isEmpty(wifiMac)) {
                map.put("wifi_mac", wifiMac);
            }
        }
        MethodBeat.o(69940);
        return map;
    }

    /**
     * A rule is active when it switches on the location or the Wi-Fi check.
     */
    public boolean isActive() {
        return locationEnabled || wifiEnabled;
    }

    /**
     * A rule can be matched when an active check has a place or a Wi-Fi recorded to compare with.
     */
    public boolean isMatched() {
        return (locationEnabled && !TextUtils.isEmpty(address))
                || (wifiEnabled && !TextUtils.isEmpty(wifiMac));
    }

    public boolean matchesWifi(LocationInfo otherInfo) {
        return isSameWifi(otherInfo);
    }

    public boolean matchesMaps(LocationInfo otherInfo) {
        return isSameAddress(otherInfo);
    }
}
