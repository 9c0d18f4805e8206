package com.melverel.cloudoffice.UI.Me.entity;

import com.amap.api.location.AMapLocation;

/**
 * The last position fix: latitude and longitude with the AMap result that produced them. The
 * application keeps one for the current location and one for the company position.
 */
public class LocationInfo {
    private double latitude;
    private double longitude;
    private AMapLocation location;

    public LocationInfo() {
    }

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

    public AMapLocation getLocation() {
        return location;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }

    public void setAMapLocation(AMapLocation location) {
        this.location = location;
    }
}
