package com.melverel.cloudoffice.UI.File.video.cache;

import android.text.TextUtils;
import android.util.LruCache;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Process-wide LRU store for arbitrary values, keyed by non-empty strings.
 */
public class SessionCache {
    private static SessionCache instance;

    /**
     * Creates the shared instance on the first call. The inner check stops two concurrent first
     * calls from each creating one.
     */
    public static SessionCache getInstance() {
        MethodBeat.i(46708);
        if (instance == null) {
            synchronized (SessionCache.class) {
                if (instance == null) {
                    instance = new SessionCache();
                }
            }
        }
        SessionCache sessionCache = instance;
        MethodBeat.o(46708);
        return sessionCache;
    }

    private LruCache<String, Object> cache;

    public SessionCache() {
        MethodBeat.i(46709);
        // maxMemory is in bytes, so 256 MB gives 262144 here and a cacheSize of 65536.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        cache = new LruCache<String, Object>(cacheSize) {
        };
        MethodBeat.o(46709);
    }

    /**
     * A null or empty key always returns null without touching the cache.
     */
    public Object get(String key) {
        MethodBeat.i(46710);
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(46710);
            return null;
        }
        Object _return = cache.get(key);
        MethodBeat.o(46710);
        return _return;
    }

    /**
     * A null or empty key is ignored. LruCache throws on a null value.
     */
    public void put(String key, Object value) {
        MethodBeat.i(46711);
        if (TextUtils.isEmpty(key)) {
            MethodBeat.o(46711);
            return;
        }
        cache.put(key, value);
        MethodBeat.o(46711);
    }

    public void remove(String key) {
        MethodBeat.i(46712);
        cache.remove(key);
        MethodBeat.o(46712);
    }
}
