package com.melverel.cloudoffice.plugin.gallery;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存目录：外部存储已挂载时用应用的外部缓存目录，否则用内部缓存目录
 */
public final class CacheDirProvider {

    private CacheDirProvider() {
    }

    /**
     * Directory of the cached image HTTP headers.
     */
    public static File getCacheDir(Context context) {
        return getDiskCacheDir(context, "image-header");
    }

    /**
     * A named subdirectory of the cache directory. It is not created here; callers make it when
     * they first write.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }
}
