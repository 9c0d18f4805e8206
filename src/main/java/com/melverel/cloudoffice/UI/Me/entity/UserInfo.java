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

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
