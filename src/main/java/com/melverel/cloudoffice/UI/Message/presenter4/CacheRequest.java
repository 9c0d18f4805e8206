package com.melverel.cloudoffice.UI.Message.presenter4;

/**
 * The cache request of the chat part.
 */
public class CacheRequest {

    public CacheRequest() {
    }

    /**
     * Where a load takes its data from: the local cache only, the server only, or the cache first
     * and then the server.
     */
    public enum CacheMode {
        ONLY_USE_CACHE,
        ONLY_USE_NETWORK,
        USE_CACHE_NETWORK
    }

}
