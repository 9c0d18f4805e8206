package com.melverel.cloudoffice.UI.CommonUI.helper;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.api.UrlCache;

/**
 * Each call creates a new UrlCache; only put is synchronized.
 */
public class CacheHelper {

    public synchronized void put(String key, String url) {
        MethodBeat.i(74168);
        new UrlCache().saveContent(key, url);
        MethodBeat.o(74168);
    }

    public String get(String key) {
        MethodBeat.i(74169);
        String url = new UrlCache().getCachedContent(key);
        MethodBeat.o(74169);
        return url;
    }
}
