package com.melverel.cloudoffice.UI.Task.cache;

import android.util.LruCache;

/**
 * A least-recently-used cache of at most maxSize entries (each counts as one).
 */
public class BitmapLruCache<K, V> extends LruCache<K, V> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    public void clear() {
        evictAll();
    }
}
