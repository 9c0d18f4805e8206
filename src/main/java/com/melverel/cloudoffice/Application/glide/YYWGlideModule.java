package com.melverel.cloudoffice.Application.glide;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Glide module that doubles the computed memory cache and bitmap pool sizes, sets RGB_565 as the
 * default decode format, and routes image fetches through one OkHttp client.
 */
@GlideModule
public class YYWGlideModule extends AppGlideModule {
    private OkHttpClient okHttpClient;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MethodBeat.i(95196);

        ViewTarget.setTagId(R.id.glide_tag);

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int memorySize = calculator.getMemoryCacheSize();
        int bitmapPoolSize = calculator.getBitmapPoolSize();

        // RGB_565 uses 2 bytes per pixel instead of 4, so bitmaps take half the memory but have no
        // alpha channel.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).disallowHardwareConfig());
        // The memory cache gets twice the calculated size; for example, 24 MB from the calculator
        // becomes 48 MB.
        builder.setMemoryCache(new LruResourceCache(memorySize * 2));
        // The bitmap pool also gets twice the calculated size, which adds to the heap used by the
        // enlarged memory cache.
        builder.setBitmapPool(new LruBitmapPool(bitmapPoolSize * 2));

        // The directory is resolved once, here, so the lazy factory below builds its cache in this
        // same directory.
        final File cacheDir = getCacheDir();

        builder.setDiskCache(() -> {
            return buildDiskCache(cacheDir);
        });

        MethodBeat.o(95196);
    }

    private static DiskCache buildDiskCache(File cacheDir) {
        MethodBeat.i(95200);
        // The disk cache is capped at 512 * 1024 * 1024 bytes, which is 536,870,912 bytes (512
        // MB).
        DiskCache cache = DiskLruCacheWrapper.create(cacheDir, 512 * 1024 * 1024);
        MethodBeat.o(95200);
        return cache;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        MethodBeat.i(95197);
        super.registerComponents(context, glide, registry);
        // 使用 okhttp3 的自定义 okHttpClient
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Read and connect timeouts are 15 seconds each, and connection failures are retried.
            builder.readTimeout(15L, TimeUnit.SECONDS).connectTimeout(15L, TimeUnit.SECONDS).retryOnConnectionFailure(true);
            // Every image response passes through this interceptor, which handles expired URLs and
            // wraps the body for progress reporting.
            builder.addInterceptor(new ExpiredImageInterceptor());
            okHttpClient = builder.build();
        }

        // 添加网络请求接口
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
        MethodBeat.o(95197);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false means manifest-declared modules are not parsed.
        return false;
    }

    public static File getCacheDir() {
        MethodBeat.i(95198);
        File file = com.melverel.cloudoffice.plugin.gallery.CacheDirProvider.getDiskCacheDir(YYWCloudOfficeApplication.getInstance().getApplicationContext(), "sample-glide");
        MethodBeat.o(95198);

        return file;
    }

    /**
     * This clears a fixed external directory, not the one returned by getCacheDir, and only when
     * it holds more than 500 entries.
     */
    public static void trimCacheDir() {
        MethodBeat.i(95199);
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/SampleApp/cache/");
        if (file.exists() && file.isDirectory()) {
            try {
                // list() can return null on an I/O error; the resulting exception is caught and
                // printed below.
                final String[] children = file.list();
                if (children.length > 500) {
                    com.melverel.cloudoffice.plugin.gallery.ImageFileUtils.deleteFile(file.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(95199);
    }
}
