package com.melverel.cloudoffice.Sdk;

import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Util.Logger;

public class LocationServer implements
        AMapLocationListener {

    private LocationManagerProxy locationManager;
    private LocationServer$LocationListener locationListener = null;

    public void setLocationListener(LocationServer$LocationListener listener) {
        this.locationListener = listener;
    }

    // 开始定位
    public void startLocation() {

        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(YYWCloudOfficeApplication
                    .getInstance());
        }
        // Asks for updates every 4 seconds or after 10 metres moved; calling this twice reuses one
        // manager.
        locationManager.requestLocationUpdates(
                "lbs", 4 * 1000, 10, this);
    }

    // 停止定位
    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            // The manager is destroyed, so startLocation must build a new one; the null below
            // forces that.
            locationManager.destroy();
        }

        locationManager = null;
    }

    public LocationServer() {

    }

    public void onLocationChanged(Location arg0) {

    }

    public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

    }

    public void onProviderEnabled(String arg0) {

    }

    public void onProviderDisabled(String arg0) {

    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Fixes are dropped silently when no listener is set; result is always 0 here.
        if (location != null && locationListener != null) {
            locationListener.onLocation(0,
                    location.getLatitude(),
                    location.getLongitude());
            Logger.debug("location", "lat,lng==["
                    + location.getLatitude() + ","
                    + location.getLongitude() + "]");
        }
    }
}
