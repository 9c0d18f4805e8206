package com.amap.location.client;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Forwards every call to delegate when one is set, otherwise returns a fixed default. The delegate
 * can be swapped at any time, because it is read on each call.
 */
public class DefaultConfig implements ServiceConfig {

    public ServiceConfig delegate;

    @Override
    public boolean isEnabled() {
        MethodBeat.i(764);
        boolean isEnabled = delegate != null ? delegate.isEnabled() : true;
        MethodBeat.o(764);
        return isEnabled;
    }

    @Override
    public long getTimeout() {
        MethodBeat.i(765);
        long timeout = delegate != null ? delegate.getTimeout() : 0;
        MethodBeat.o(765);
        return timeout;
    }

    @Override
    public boolean isCollectEnabled() {
        MethodBeat.i(766);
        boolean isCollectEnabled = delegate != null ? delegate.isCollectEnabled() : false;
        MethodBeat.o(766);
        return isCollectEnabled;
    }

    @Override
    public int getMaxRetryCount() {
        MethodBeat.i(767);
        // Without a delegate the fallbacks are 6 retries, an interval of 8, batch 10, 5 threads
        // and a cache of 100.
        int maxRetryCount = delegate != null ? delegate.getMaxRetryCount() : 6;
        MethodBeat.o(767);
        return maxRetryCount;
    }

    @Override
    public int getRetryInterval() {
        MethodBeat.i(768);
        int retryInterval = delegate != null ? delegate.getRetryInterval() : 8;
        MethodBeat.o(768);
        return retryInterval;
    }

    @Override
    public String[] getAuthorities() {
        MethodBeat.i(769);
        // A null here makes ProviderClient fall back to ClientOptions.authorities.
        String[] authorities = delegate != null ? delegate.getAuthorities() : null;
        MethodBeat.o(769);
        return authorities;
    }

    @Override
    public int getBatchSize() {
        MethodBeat.i(770);
        int batchSize = delegate != null ? delegate.getBatchSize() : 10;
        MethodBeat.o(770);
        return batchSize;
    }

    @Override
    public int getThreadCount() {
        MethodBeat.i(771);
        int threadCount = delegate != null ? delegate.getThreadCount() : 5;
        MethodBeat.o(771);
        return threadCount;
    }

    @Override
    public int getCacheSize() {
        MethodBeat.i(772);
        int cacheSize = delegate != null ? delegate.getCacheSize() : 100;
        MethodBeat.o(772);
        return cacheSize;
    }

    @Override
    public boolean isDebugEnabled() {
        MethodBeat.i(773);
        boolean isDebugEnabled = delegate != null ? delegate.isDebugEnabled() : false;
        MethodBeat.o(773);
        return isDebugEnabled;
    }
}
