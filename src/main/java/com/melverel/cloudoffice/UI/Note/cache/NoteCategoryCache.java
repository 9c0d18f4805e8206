package com.melverel.cloudoffice.UI.Note.cache;

import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Note.Model.NotePadCategory;
import com.melverel.cloudoffice.UI.Task.cache.Cache2;
import com.melverel.cloudoffice.UI.Task.cache.LruCache2;

import java.util.Collection;
import java.util.List;

/**
 * Process-wide singleton cache of note category data; reads that miss fall back to the local
 * database instead of returning null.
 */
public class NoteCategoryCache implements Cache2<Object> {

    Cache2<Object> cache;

    private NoteCategoryCache() {

        MethodBeat.i(34720);

        // Heap limit in kilobytes; a quarter of it becomes the capacity, e.g. a 256 MB heap gives
        // 262144 KB and a capacity of 65536.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int cacheSize = maxMemory / 4;
        cache = new LruCache2<>(cacheSize);

        MethodBeat.o(34720);
    }

    public static NoteCategoryCache getInstance() {
        MethodBeat.i(34721);

        NoteCategoryCache instance = Holder.instance;

        MethodBeat.o(34721);

        return instance;
    }

    @Override
    public boolean put(String k, Object v) {

        MethodBeat.i(34722);

        boolean result = cache.put(k, v);

        MethodBeat.o(34722);

        return result;
    }

    @Override
    public Object get(String k) {

        MethodBeat.i(34723);

        Object taskList = cache.get(k);

        // Fall back to the categories stored in the database
        if (taskList == null) {
            // On a miss this returns every stored category row, whatever the key, and the result
            // is not put back into the cache.
            taskList = new Select().from(NotePadCategory.class).execute();
        }

        MethodBeat.o(34723);

        return taskList;
    }

    public List<NotePadCategory> getCategoryList() {

        MethodBeat.i(34724);

        // The cast is unchecked, so anything else put under this key fails only when a caller
        // reads an element.
        List<NotePadCategory> value = (List<NotePadCategory>) get("NOTE_CATEGORY_LIST");

        MethodBeat.o(34724);

        return value;
    }

    @Override
    public Object remove(String k) {

        MethodBeat.i(34725);

        Object result = cache.remove(k);

        MethodBeat.o(34725);

        return result;
    }

    @Override
    public Collection<String> keys() {

        MethodBeat.i(34726);

        Collection<String> result = cache.keys();

        MethodBeat.o(34726);

        return result;
    }

    @Override
    public void evictAll() {

        MethodBeat.i(34727);

        cache.evictAll();

        MethodBeat.o(34727);
    }

    /**
     * Drops every cached category, as on logout.
     */
    public void clear() {
        evictAll();
    }

    /**
     * Holder idiom: the instance is built once, on first call to getInstance, and class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static NoteCategoryCache instance;

        static {
            MethodBeat.i(34728);

            instance = new NoteCategoryCache();

            MethodBeat.o(34728);
        }
    }

}
