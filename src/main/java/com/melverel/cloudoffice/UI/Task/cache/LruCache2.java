package com.melverel.cloudoffice.UI.Task.cache;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Collection;
import java.util.Set;

/**
 * Cache2 over BitmapLruCache that rejects null keys and values instead of passing them through.
 */
public class LruCache2<T> implements Cache2<T> {
    private final int maxSize;
    private final BitmapLruCache<String, T> map;

    public LruCache2(int maxSize) {
        MethodBeat.i(78418);
        if (maxSize <= 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("maxSize <= 0");
            MethodBeat.o(78418);
            throw illegalArgumentException;
        }
        this.maxSize = maxSize;
        // maxSize goes straight to BitmapLruCache, so its unit is whatever that cache measures
        // entries in.
        this.map = new BitmapLruCache<>(maxSize);
        MethodBeat.o(78418);
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public final T get(String key) {
        MethodBeat.i(78419);
        if (key == null) {
            NullPointerException nullPointerException = new NullPointerException("key == null");
            MethodBeat.o(78419);
            throw nullPointerException;
        }
        T value = this.map.get(key);
        MethodBeat.o(78419);
        return value;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public final boolean put(String key, T value) {
        MethodBeat.i(78420);
        if (key == null || value == null) {
            NullPointerException nullPointerException = new NullPointerException("key == null || value == null");
            MethodBeat.o(78420);
            throw nullPointerException;
        }
        // The result of the underlying put is dropped; this method returns true whenever it does
        // not throw.
        this.map.put(key, value);
        MethodBeat.o(78420);
        return true;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public final T remove(String key) {
        MethodBeat.i(78421);
        if (key == null) {
            NullPointerException nullPointerException = new NullPointerException("key == null");
            MethodBeat.o(78421);
            throw nullPointerException;
        }
        T removed = this.map.remove(key);
        MethodBeat.o(78421);
        return removed;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public Collection<String> keys() {
        MethodBeat.i(78422);
        // Keys come from a snapshot, so later changes to the cache do not show up in the returned
        // set.
        Set<String> keySet = this.map.snapshot().keySet();
        MethodBeat.o(78422);
        return keySet;
    }

    @Override // com.melverel.cloudoffice.UI.Task.cache.Cache2
    public void evictAll() {
        MethodBeat.i(78423);
        // -1 evicts every entry
        this.map.trimToSize(-1);
        MethodBeat.o(78423);
    }

    /**
     * Reports only the configured limit, not the current contents.
     */
    @Override
    public final synchronized String toString() {
        String format;
        MethodBeat.i(78424);
        format = String.format("LruCache[maxSize=%d]", Integer.valueOf(this.maxSize));
        MethodBeat.o(78424);
        return format;
    }
}
