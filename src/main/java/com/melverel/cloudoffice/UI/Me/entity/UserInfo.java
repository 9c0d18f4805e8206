package com.melverel.cloudoffice.UI.Me.entity;

/**
 * 用户当前位置信息, the map screens centre on it when its coordinates are valid.
 */
public class UserInfo {

    private double latitude;

    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
