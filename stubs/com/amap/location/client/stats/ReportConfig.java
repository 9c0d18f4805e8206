/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * Limits of the statistics upload (intervals and sizes; times in ms, sizes in bytes).
 */
package com.amap.location.client.stats;

public class ReportConfig {

    public boolean uploadOnMobile = false;
    public long minInterval = 60_000L;
    public long maxInterval = 3_600_000L;
    public long minSize = 1024L;
    public long uploadInterval = 3_600_000L;
    public long retryInterval = 600_000L;
    public long maxSize = 512 * 1024L;
    public long expireTime = 7 * 24 * 3_600_000L;
}
