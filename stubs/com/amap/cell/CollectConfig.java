/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * What the statistics collector is started with.
 */
package com.amap.cell;

import com.amap.location.device.sensor.SensorData;

public class CollectConfig {

    public SensorData sensorData;
    public StoragePolicy storagePolicy;
    public UploadPolicy uploadPolicy;
}
