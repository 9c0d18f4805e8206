package com.melverel.cloudoffice.Application.glide;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bumptech.glide.e.a.j;
import com.bumptech.glide.e.h;
import com.bumptech.glide.load.b.a.k;
import com.bumptech.glide.load.b.b.i;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;

import d.x;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * Glide module that doubles the computed memory cache and bitmap pool sizes, sets RGB_565 as the
 * default decode format, and routes image fetches through one OkHttp client.
 */
public class YYWGlideModule extends com.bumptech.glide.c.a_2 {
    private x okHttpClient;

    @Override
    public void a(Context context, com.bumptech.glide.e_2 builder) {
        MethodBeat.i(95196);

        j.a(R.id.glide_tag);

        i calculator = new i.a_2(context).a();
        int memorySize = calculator.a();
        int bitmapPoolSize = calculator.b();

        // RGB_565 uses 2 bytes per pixel instead of 4, so bitmaps take half the memory but have no
        // alpha channel.
        builder.a(new h().a(com.bumptech.glide.load.b_2.PREFER_RGB_565).g());
        // The memory cache gets twice the calculated size; for example, 24 MB from the calculator
        // becomes 48 MB.
        builder.a(new com.bumptech.glide.load.b.b.g(memorySize * 2));
        // The bitmap pool also gets twice the calculated size, which adds to the heap used by the
        // enlarged memory cache.
        builder.a(new k(bitmapPoolSize * 2));

        // The directory is resolved once, here, so the lazy factory below builds its cache in this
        // same directory.
        final File cacheDir = getCacheDir();

        builder.a(() -> {
            return buildDiskCache(cacheDir);
        });

        MethodBeat.o(95196);
    }

    private static com.bumptech.glide.load.b.b.a_2 buildDiskCache(File cacheDir) {
        MethodBeat.i(95200);
        // The disk cache is capped at 512 * 1024 * 1024 bytes, which is 536,870,912 bytes (512
        // MB).
        com.bumptech.glide.load.b.b.a_2 cache = com.bumptech.glide.load.b.b.e_2.a(cacheDir, 512 * 1024 * 1024);
        MethodBeat.o(95200);
        return cache;
    }

    @Override
    public void a(@NonNull Context context, @NonNull com.bumptech.glide.d_2 glide, @NonNull com.bumptech.glide.i registry) {
        MethodBeat.i(95197);
        super.a(context, glide, registry);
        // 使用 okhttp3 的自定义 okHttpClient
        if (okHttpClient == null) {
            x.a_2 builder = new x.a_2();
            // The two timeouts are 15 seconds each, and the flag passed to c is true.
            builder.b(15L, TimeUnit.SECONDS).a(15L, TimeUnit.SECONDS).c(true);
            // Every image response passes through this interceptor, which handles expired URLs and
            // wraps the body for progress reporting.
            builder.a(new ExpiredImageInterceptor());
            okHttpClient = builder.a();
        }

        // 添加网络请求接口
        registry.b(com.bumptech.glide.load.c.g.class, InputStream.class, new com.bumptech.glide.integration.okhttp3.c_2.a_2(okHttpClient));
        MethodBeat.o(95197);
    }

    @Override
    public boolean c() {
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
