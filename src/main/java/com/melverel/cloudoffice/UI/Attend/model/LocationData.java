package com.melverel.cloudoffice.UI.Attend.model;

import com.amap.api.location.AMapLocation;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.location.LocationHelper;

/**
 * 地址数据实体类
 */
public class LocationData {

    private int mode;

    private double latitude;

    private double longitude;

    private AMapLocation aMapLocation;

    private boolean denied;

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Resetting sets TYPE_INSIDE, while isDefaultMode checks for TYPE_OUTSIDE, so a reset location
     * is not in default mode.
     */
    public void resetMode() {
        this.mode = LocationHelper.TYPE_INSIDE;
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

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    public void setAMapLocation(AMapLocation location) {
        this.aMapLocation = location;
    }

    /**
     * Null when no AMap location has been set.
     */
    public String getAddress() {
        MethodBeat.i(70005);
        String address = null;
        if (aMapLocation != null) {
            address = aMapLocation.getAddress();
        }
        MethodBeat.o(70005);
        return address;
    }

    public boolean isDefaultMode() {
        return mode == LocationHelper.TYPE_OUTSIDE;
    }

    /**
     * The location permission was refused: no fix was asked for.
     */
    public void markDenied() {
        this.denied = true;
    }

    /**
     * A fix counts when the permission was granted and a position came back.
     */
    public boolean isValid() {
        return !denied && (latitude != 0 || longitude != 0);
    }
}
