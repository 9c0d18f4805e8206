package com.melverel.cloudoffice.UI.Message.manager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The smile cache manager of the chat part.
 */
public class SmileCacheManager {

    public SmileCacheManager() {
    }

    private static volatile SmileCacheManager instance;

    public static SmileCacheManager getInstance() {
        if (instance == null) {
            synchronized (SmileCacheManager.class) {
                if (instance == null) {
                    instance = new SmileCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Urls of smiles whose file has been downloaded in this process.
     */
    private final Set<String> cachedUrls = Collections.synchronizedSet(new HashSet<String>());

    public void markCached(String url) {
        if (url != null) {
            cachedUrls.add(url);
        }
    }
}
