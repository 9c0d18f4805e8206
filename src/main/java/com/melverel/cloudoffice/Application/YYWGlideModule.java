package com.melverel.cloudoffice.Application;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.emotion.loader.EmotionStreamLoader;
import com.melverel.cloudoffice.plugin.emotion.model.EmotionImage;
import com.melverel.cloudoffice.plugin.gallery.CacheDirProvider;
import com.melverel.cloudoffice.Download.New.digest.ChannelInfo;

import okhttp3.OkHttpClient;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class YYWGlideModule implements GlideModule {

    private OkHttpClient httpClient;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MethodBeat.i(84752);
        ViewTarget.setTagId(R.id.glide_tag);
        MemorySizeCalculator memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        int memoryCacheSize = memorySizeCalculator.getMemoryCacheSize();
        int bitmapPoolSize = memorySizeCalculator.getBitmapPoolSize();

        // Memory cache and bitmap pool get twice the sizes Glide computes for this device, trading
        // heap for fewer reloads and bitmap allocations.
        builder.setMemoryCache(new LruResourceCache(2 * memoryCacheSize));
        builder.setBitmapPool(new LruBitmapPool(2 * bitmapPoolSize));

        final File cacheDir = getGlideCacheDir();

        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                MethodBeat.i(84707);
                // Disk cache is capped at 512 * 1024 * 1024 = 536870912 bytes (512 MiB); the
                // directory is resolved once in applyOptions and captured here.
                DiskCache diskCache = DiskLruCacheWrapper.create(cacheDir, 512 * 1024 * 1024);
                MethodBeat.o(84707);
                return diskCache;
            }
        });

        // ARGB_8888 keeps alpha and full colour at 4 bytes per pixel, so each bitmap is about
        // twice the size of an RGB_565 decode.
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        MethodBeat.o(84752);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        MethodBeat.i(84753);
        // One client is built per module instance and shared by both loaders, so URL and emotion
        // images use the same connection pool and timeouts.
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);
            httpClient = builder.build();
        }
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(httpClient));
        // EmotionImage models are fetched through the same client as plain GlideUrl requests.
        registry.append(EmotionImage.class, InputStream.class, new EmotionStreamLoader.EmotionStreamFactory(httpClient));
        MethodBeat.o(84753);
    }

    public static File getGlideCacheDir() {
        MethodBeat.i(84754);
        File file = CacheDirProvider.getDiskCacheDir(YYWCloudOfficeApplication.getInstance().getApplicationContext(), "acme-glide");
        MethodBeat.o(84754);
        return file;
    }

    /**
     * Checks a fixed path on external storage, separate from the directory returned by
     * getGlideCacheDir.
     */
    public static void trimDiskCache() {
        MethodBeat.i(84755);
        File galleryCacheDir = new File(Environment.getExternalStorageDirectory().getPath() + "/AcmeApp/cache/");
        if (galleryCacheDir.exists() && galleryCacheDir.isDirectory()) {
            try {
                //该目录下文件超过500 文件就删除
                int cacheNum = galleryCacheDir.list().length;
                // All-or-nothing: once the count passes 500, the whole directory is cleared rather
                // than only the oldest files.
                if (cacheNum > 500) {
                    ChannelInfo.deleteRecursively(galleryCacheDir);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(84755);
    }
}
