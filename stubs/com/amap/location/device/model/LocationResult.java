/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * A location fix: latitude, longitude, accuracy (m), time (ms) and its source.
 */
package com.amap.location.device.model;

public class LocationResult {

    public double latitude;
    public double longitude;
    public float accuracy;
    public long time;
    public String provider;

    @Override
    public String toString() {
        return "LocationResult{" + latitude + "," + longitude + " +-" + accuracy + "m, " + provider + "}";
    }
}
