package com.melverel.cloudoffice.UI.Task.cache;

import android.util.LruCache;

import java.util.Collection;

public class LruMemeryCache implements Cache2<Object> {


    private final LruCache<String, Object> cache;
    private final int maxSize;

    public LruMemeryCache(int maxSize) {
        // A size of zero or less is rejected.
        if (maxSize <= 0)
            throw new IllegalArgumentException("maxSize <= 0");

        this.maxSize = maxSize;
        cache = new LruCache<>(maxSize);
    }

    @Override
    public final Object get(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return cache.get(key);
    }

    @Override
    public final boolean put(String key, Object value) {
        // Nulls throw instead of being stored, so a null from get cannot be a value put through
        // this class.
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        cache.put(key,value);
        // Always true; nothing here reports a rejected put.
        return true;
    }

    @Override
    public final Object remove(String key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }

        return cache.remove(key);
    }

    @Override
    public final Collection<String> keys() {
        return cache.snapshot().keySet();
    }

    @Override
    public final void evictAll() {
        cache.evictAll();
    }

    @Override
    public final synchronized String toString() {
     return String.format("LruCache[maxSize=%d]",maxSize);
    }

}
