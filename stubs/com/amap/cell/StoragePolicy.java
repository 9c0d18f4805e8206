/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * How collected statistics are kept before upload (batch size, limits, intervals in ms, sizes in bytes).
 */
package com.amap.cell;

public abstract class StoragePolicy {

    public abstract int batchCount();

    public abstract int maxCount();

    public abstract void reset();

    /** Whether data may be sent on this network type (0 mobile, 1 Wi-Fi). */
    public abstract boolean isUploadAllowed(int type);

    public abstract long minInterval(int type);

    public abstract long maxInterval(int type);

    public abstract long minSize();

    public abstract long uploadInterval();

    public abstract long retryInterval();

    public abstract long maxSize();

    public abstract long expireTime();
}
