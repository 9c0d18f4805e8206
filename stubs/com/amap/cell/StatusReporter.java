/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * Reports the client's status to the AMap server; there is no such server here, so it only keeps
 * whether it runs.
 */
package com.amap.cell;

import android.content.Context;

import com.amap.location.client.ClientOptions;
import com.amap.location.client.ServiceConfig;

public class StatusReporter {

    private boolean running;

    public StatusReporter(Context context, ClientOptions options, ServiceConfig config) {
    }

    public synchronized void start() {
        running = true;
    }

    public synchronized void stop() {
        running = false;
    }
}
