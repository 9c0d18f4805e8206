package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.entry.MessageRange;
import com.melverel.cloudoffice.UI.Message.notify.SmileyManager;
import com.melverel.cloudoffice.UI.Task.cache.BitmapLruCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * GIF图像加载工具类
 *
 */

public class EmojiGifLoader {
    //获得当前进程的最大内存空间(KB)
    private static int maxCacheSize;
    // 使用最大内存的1/4的内存空间来作为缓存空间
    private static final int cacheSize;
    private static BitmapLruCache<String, Object> cache;

    static {
        MethodBeat.i(91325);
        // maxMemory is in bytes, so dividing by 1024 gives KB. With 256 MB, maxCacheSize is 262144
        // and cacheSize is 65536.
        maxCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        cacheSize = maxCacheSize / 4;
        cache = new BitmapLruCache<>(cacheSize);
        MethodBeat.o(91325);
    }

    public static void loadGif(Context context, EmojiItemDetail detail, GifImageView gifView) {
        MethodBeat.i(91321);
        if (context == null) {
            MethodBeat.o(91321);
            return;
        }
        String hdUrl = EmojiImageUrls.buildHdImageUrl(detail.getUseCode(), detail.getCode(), detail.getUtime(), context);
        // The cache holds the downloaded File keyed by HD URL. The file is checked to choose a
        // GifDrawable or a static drawable.
        if (cache.get(hdUrl) != null) {
            File gifDrawable = (File) cache.get(hdUrl);
            if (DisplayUtil.isGif(gifDrawable)) {
                try {
                    gifView.setImageDrawable(new GifDrawable(gifDrawable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                gifView.setImageDrawable(Drawable.createFromPath(gifDrawable.getPath()));
            }
        } else {
            // A placeholder shows while the HD image downloads in the background.
            gifView.setImageResource(R.mipmap.cv);
            Observable.just(hdUrl)
                    .map(new Func1<String, Drawable>() {
                        @Override
                        public Drawable call(String s) {
                            MethodBeat.i(91317);
                            Drawable drawable = loadDrawable(s);
                            MethodBeat.o(91317);
                            return drawable;
                        }

                        public Drawable loadDrawable(String s) {
                            MethodBeat.i(91316);
                            try {
                                // Fetches hdUrl from the enclosing scope, not the mapped argument
                                // s. The value is the same, but only the outer variable is used.
                                File gifImage = GlideApp.with(context)
                                        .asFile()
                                        .load(ImageUrlHelper.getInstance().resolve(hdUrl))
                                        .submit()
                                        .get();//需要网络请求在主线程外执行
                                // The file goes into the cache only after the drawable is built,
                                // so a failed decode is never cached.
                                Drawable drawable = DisplayUtil.isGif(gifImage) ? new GifDrawable(gifImage) : Drawable.createFromPath(gifImage.getPath());
                                cache.put(hdUrl, gifImage);
                                MethodBeat.o(91316);
                                return drawable;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            MethodBeat.o(91316);
                            // A null result on failure is ignored in setDrawable, so the
                            // placeholder stays.
                            return null;
                        }
                    })
                    .subscribeOn(Schedulers.io())//IO线程加载图片
                    .observeOn(AndroidSchedulers.mainThread())//主线程显示图片
                    .subscribe(drawable -> setDrawable(gifView, drawable), throwable -> logError(throwable));
        }
        MethodBeat.o(91321);
    }

    private static void setDrawable(GifImageView gifView, Drawable drawable) {
        MethodBeat.i(91324);
        if (drawable != null) {
            gifView.setImageDrawable(drawable);
        }
        MethodBeat.o(91324);
    }

    private static void logError(Throwable throwable) {
        MethodBeat.i(91323);
        throwable.printStackTrace();
        MethodBeat.o(91323);
    }

    /**
     * Looks up the bundled resource id by range.title. A missing title gives a null id, which
     * cannot unbox to an int.
     */
    public static void loadLocalGif(Context context, MessageRange range, GifImageView gifView) {
        MethodBeat.i(91322);
        if (context == null) {
            MethodBeat.o(91322);
            return;
        }
        try {
            gifView.setImageDrawable(new GifDrawable(context.getResources(), SmileyManager.getInstance(context).getAltTextToResId().get(range.title)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        MethodBeat.o(91322);
    }

}
