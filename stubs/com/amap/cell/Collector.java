/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The statistics collector. There is no AMap statistics server here: while started, events and data
 * records are counted and kept in memory (at most the storage policy's maxCount records), and handed
 * to the sensor sink when one is set; nothing is uploaded.
 */
package com.amap.cell;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class Collector {

    private static CollectConfig config;
    private static final List<byte[]> records = new ArrayList<>();
    private static final List<Integer> events = new ArrayList<>();

    private Collector() {
    }

    public static synchronized void start(Context context, CollectConfig collectConfig) {
        config = collectConfig;
    }

    public static synchronized void stop() {
        config = null;
        records.clear();
        events.clear();
    }

    public static synchronized void recordEvent(int level) {
        if (config != null) {
            events.add(level);
        }
    }

    public static synchronized void recordData(int type, byte[] data) {
        if (config == null || data == null) {
            return;
        }
        int max = config.storagePolicy != null ? config.storagePolicy.maxCount() : Integer.MAX_VALUE;
        if (records.size() < max) {
            records.add(data);
        }
        if (config.sensorData != null) {
            config.sensorData.onData(type, data);
        }
    }
}
