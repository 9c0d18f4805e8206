package com.melverel.cloudoffice.UI.Task.cache;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Collection;

/**
 * Process-wide cache that hands every call on to a single LruCache2.
 */
public class MemoryCache implements Cache2<Object> {
    Cache2<Object> delegate = null;

    private MemoryCache() {
        MethodBeat.i(78401);
        // a quarter of the maximum heap, in kilobytes
        this.delegate = new LruCache2<>((int) (Runtime.getRuntime().maxMemory() / 1024) / 4);
        MethodBeat.o(78401);
    }

    public static MemoryCache getInstance() {
        MethodBeat.i(78402);
        MemoryCache memoryCache = InstanceHolder.instance;
        MethodBeat.o(78402);
        return memoryCache;
    }


    /**
     * Holder idiom: the instance is made the first time getInstance touches this class, and class
     * loading keeps it to one instance.
     */
    private static class InstanceHolder {
        private static MemoryCache instance;

        static {
            MethodBeat.i(78417);
            instance = new MemoryCache();
            MethodBeat.o(78417);
        }
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public boolean put(String key, Object value) {
        MethodBeat.i(78403);
        // A null value returns false here instead of reaching LruCache2, which would throw. A null
        // key still throws.
        if (value == null) {
            MethodBeat.o(78403);
            return false;
        }
        boolean put = this.delegate.put(key, value);
        MethodBeat.o(78403);
        return put;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public Object get(String key) {
        MethodBeat.i(78404);
        Object obj = this.delegate.get(key);
        MethodBeat.o(78404);
        return obj;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public Object remove(String key) {
        MethodBeat.i(78405);
        Object remove = this.delegate.remove(key);
        MethodBeat.o(78405);
        return remove;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public Collection<String> keys() {
        MethodBeat.i(78406);
        Collection<String> keys = this.delegate.keys();
        MethodBeat.o(78406);
        return keys;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public void evictAll() {
        MethodBeat.i(78407);
        this.delegate.evictAll();
        MethodBeat.o(78407);
    }
}
