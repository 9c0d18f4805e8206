/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * Where sensor readings collected for the SDK are sent; the stand-in keeps the last reading.
 */
package com.amap.location.device.sensor;

public class SensorData {

    private int lastType;
    private byte[] lastData;

    public synchronized void onData(int type, byte[] data) {
        lastType = type;
        lastData = data;
    }
}
