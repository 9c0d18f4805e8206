/*
 * Holds at most one object per runtime class as a one-shot hand-off. put stores an instance under
 * its exact class, replacing any earlier one, and take returns the instance and removes it.
 * getInstance creates one process-wide cache lazily.
 */
package com.melverel.cloudoffice.Util;

import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {

    private final Map<Class<?>, Object> cache;

    public InstanceCache() {
        MethodBeat.i(90508);
        cache = new ConcurrentHashMap<>();
        MethodBeat.o(90508);
    }

    public <T> void put(T instance) {
        MethodBeat.i(90509);
        if (instance != null) {
            cache.put(instance.getClass(), instance);
        }
        MethodBeat.o(90509);
    }

    /**
     * Lookup is by exact class, so an object stored as a subclass is not found through its
     * superclass; a missing entry gives null.
     */
    public <T> T take(Class<T> cls) {
        MethodBeat.i(90510);
        T result = cls.cast(cache.get(cls));
        cache.remove(cls);
        MethodBeat.o(90510);
        return result;
    }

    private static InstanceCache instance;

    public static InstanceCache getInstance() {
        MethodBeat.i(90511);
        if (instance == null) {
            synchronized (InstanceCache.class) {
                if (instance == null) {
                    instance = new InstanceCache();
                }
            }
        }
        InstanceCache result = instance;
        MethodBeat.o(90511);
        return result;
    }

}
