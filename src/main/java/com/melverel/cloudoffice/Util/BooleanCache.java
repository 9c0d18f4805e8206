package com.melverel.cloudoffice.Util;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of Boolean flags, scoped to the current user by folding the user code into
 * every key.
 */
public class BooleanCache {

    public static final String TAG;
    private static volatile BooleanCache instance;
    private final Map<String, Reference<Boolean>> cache;

    static {
        MethodBeat.i(89775);
        TAG = BooleanCache.class.getSimpleName();
        MethodBeat.o(89775);
    }

    public BooleanCache() {
        MethodBeat.i(89768);
        // A synchronized map, because getInstance hands the same instance to every thread.
        cache = Collections.synchronizedMap(new HashMap<String, Reference<Boolean>>());
        MethodBeat.o(89768);
    }

    public static BooleanCache getInstance() {
        MethodBeat.i(89769);
        // Double-checked locking; the volatile field keeps a half-built instance from being seen
        // by another thread.
        if (instance == null) {
            synchronized (BooleanCache.class) {
                if (instance == null) {
                    instance = new BooleanCache();
                }
            }
        }
        BooleanCache booleanCache = instance;
        MethodBeat.o(89769);
        return booleanCache;
    }

    public Boolean get(String key) {
        MethodBeat.i(89770);
        Reference<Boolean> result = cache.get(buildKey(key));
        // A missing key and a collected weak reference give different results: missing gives
        // FALSE, collected gives null.
        Boolean result1 = result != null ? result.get() : Boolean.FALSE;
        MethodBeat.o(89770);
        return result1;
    }

    public boolean put(String key, Boolean value) {
        MethodBeat.i(89771);
        // With no current user or a null key the built key is empty, and nothing is stored.
        if (!TextUtils.isEmpty(buildKey(key))) {
            cache.put(buildKey(key), toWeakReference(value));
        }
        MethodBeat.o(89771);
        return true;
    }

    /**
     * True when the key is stored with TRUE and the value has not been collected.
     */
    public boolean contains(String key) {
        return Boolean.TRUE.equals(get(key));
    }

    public void clear() {
        MethodBeat.i(89772);
        cache.clear();
        MethodBeat.o(89772);
    }

    /**
     * Values are held weakly, so an entry may read back as null once its Boolean is collected.
     */
    private Reference<Boolean> toWeakReference(Boolean value) {
        MethodBeat.i(89773);
        WeakReference weakReference = new WeakReference<>(value);
        MethodBeat.o(89773);
        return weakReference;
    }

    private String buildKey(String key) {
        MethodBeat.i(89774);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser() == null || key == null) {
            MethodBeat.o(89774);
            return "";
        }
        // The key is the key's hash code followed by the user code, e.g. hash 99 and code "u1"
        // give "99u1"; two keys with equal hashes share one entry.
        String str = key.hashCode() + YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        MethodBeat.o(89774);
        return str;
    }
}
