package com.melverel.cloudoffice.UI.map.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Plain holder for one location. Coordinates are stored as text, and the other fields default to 0
 * or null until set.
 */
public class LocationModel {
    private int type;
    private int position;
    private String latitude;
    private String longitude;
    private String address;
    private int accuracy;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * Stores the value as text using String.valueOf, so 39.9 becomes "39.9". getLatitude returns
     * null until this is called.
     */
    public void setLatitude(double latitude) {
        MethodBeat.i(70662);
        this.latitude = String.valueOf(latitude);
        MethodBeat.o(70662);
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Same conversion as latitude. getLongitude returns null until this is called.
     */
    public void setLongitude(double longitude) {
        MethodBeat.i(70663);
        this.longitude = String.valueOf(longitude);
        MethodBeat.o(70663);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }
}
