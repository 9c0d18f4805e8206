/*
 * Single shared entry point that hands download response headers to ImageHeaderCache.
 */
package com.melverel.cloudoffice.Download;

import java.util.List;
import java.util.Map;

/**
 * 图片下载的入口：保存下载时服务器返回的 HTTP 头部，供判断缓存是否过期
 */
public class Downloader {

    private static volatile Downloader instance;

    private final ImageHeaderCache headerCache;

    private Downloader(ImageHeaderCache headerCache) {
        this.headerCache = headerCache;
    }

    public static Downloader getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check stops two threads that both saw null from building
        // two.
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader(ImageHeaderCache.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Stores the response headers of url; a null map stores nothing.
     */
    public boolean putHeaders(String url, Map<String, List<String>> headers) {
        return headerCache.saveHeaders(url, headers);
    }
}
