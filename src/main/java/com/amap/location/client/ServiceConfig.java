package com.amap.location.client;

/**
 * Settings that LocationClient reads through DefaultConfig, which fills in a fallback for each
 * value when no delegate is set.
 */
public interface ServiceConfig {

    boolean isEnabled();

    long getTimeout();

    boolean isCollectEnabled();

    int getMaxRetryCount();

    int getRetryInterval();

    String[] getAuthorities();

    int getBatchSize();

    int getThreadCount();

    int getCacheSize();

    boolean isDebugEnabled();
}
