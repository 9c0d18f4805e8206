package com.melverel.cloudoffice.Sdk;

/**
 * Receives each location fix as latitude and longitude; result is 0 from LocationServer.
 */
public interface LocationServer$LocationListener {
    public void onLocation(int result, double lat, double lng);
}
