package com.melverel.cloudoffice.UI.clock_in.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressItem {

    private String address;
    private double latitude;
    private double longitude;
    private String name;

    public AddressItem() {

    }

    /**
     * A missing latitude becomes NaN through optDouble. A missing longitude throws JSONException
     * through getDouble. A null json throws NullPointerException.
     */
    public AddressItem(JSONObject json) throws JSONException {
        this.address = json.optString("address");
        this.latitude = json.optDouble("latitude");
        this.longitude = json.getDouble("longitude");
        this.name = json.optString("name");
    }

    public String getName() {
        return name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
