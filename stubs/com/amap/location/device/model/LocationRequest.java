/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * A request for a network location: the cell and Wi-Fi readings it is made from.
 */
package com.amap.location.device.model;

public class LocationRequest {

    public String cellInfo;
    public String wifiInfo;
    public long time;

    @Override
    public String toString() {
        return "LocationRequest{cell=" + cellInfo + ", wifi=" + wifiInfo + ", time=" + time + "}";
    }
}
