package com.melverel.cloudoffice.UI.Task.cache;

import java.util.Collection;

/**
 * Cache keyed by strings; whether null keys or values are accepted depends on the implementation.
 */
public interface Cache2<T> {
    T get(String str);

    boolean put(String str, T t);

    T remove(String str);

    Collection<String> keys();

    void evictAll();
}
