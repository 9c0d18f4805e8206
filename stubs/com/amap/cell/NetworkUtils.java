/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The network location backend. There is no AMap location server here: a query gives no fix (null),
 * except the last fix handed in by update for the same request.
 */
package com.amap.cell;

import android.content.Context;

import com.amap.location.client.ClientOptions;
import com.amap.location.client.ServiceConfig;
import com.amap.location.device.model.LocationRequest;
import com.amap.location.device.model.LocationResult;

public class NetworkUtils {

    private boolean started;
    private LocationRequest lastRequest;
    private LocationResult lastResult;

    public NetworkUtils(Context context, ClientOptions options, ServiceConfig config) {
    }

    public synchronized void start() {
        started = true;
    }

    public synchronized void stop() {
        started = false;
        lastRequest = null;
        lastResult = null;
    }

    public synchronized LocationResult query(LocationRequest request, int retry, boolean refresh) {
        if (!started || refresh || request == null || request != lastRequest) {
            return null;
        }
        return lastResult;
    }

    public synchronized void update(LocationRequest request, LocationResult result) {
        if (started) {
            lastRequest = request;
            lastResult = result;
        }
    }
}
