package com.melverel.cloudoffice.UI.Message.entity;

/**
 * The location info of the chat part.
 */
public class LocationInfo {

    public LocationInfo() {
    }

    private boolean active;
    public String city;
    public String detail;
    public String locationName;
    private boolean locationValid;
    private boolean matched;
    public String mid;
    public String pic;
    public String sign;
    public String tag;
    private boolean wifiValid;

    public boolean isActive() {
        return active;
    }

    public boolean isLocationValid() {
        return locationValid;
    }

    public boolean isMatched() {
        return matched;
    }

    public boolean isWifiValid() {
        return wifiValid;
    }

    public void setLocationValid(boolean locationValid) {
        this.locationValid = locationValid;
    }

    public void setWifiValid(boolean wifiValid) {
        this.wifiValid = wifiValid;
    }

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
