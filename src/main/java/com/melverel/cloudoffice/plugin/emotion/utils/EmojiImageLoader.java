package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EmojiImageLoader {
    private static ExecutorService executor;

    static {
        MethodBeat.i(91340);
        // At most three preload downloads run at once; the rest queue.
        executor = Executors.newFixedThreadPool(3);
        MethodBeat.o(91340);
    }

    /**
     * width and height are not used; the URL is built from useCode, code and utime.
     */
    public static void loadImage(Context context, ImageView imageView, EmojiItemDetail detail, int width, int height) {
        MethodBeat.i(91335);
        String url = EmojiImageUrls.buildImageUrl(detail.getUseCode(), detail.getCode(), detail.getUtime(), context);
        loadUrl(url, imageView);
        MethodBeat.o(91335);
    }


    public static void loadImage(Context context, ImageView imageView, EmojiEntry detail, int width) {
        MethodBeat.i(91336);
        String url = EmojiImageUrls.buildImageUrl(detail.getUseCode(), detail.getCode(), detail.getUtime(), context);
        loadUrl(url, imageView);
        MethodBeat.o(91336);
    }

    public static void loadUrl(String url, ImageView imageView) {
        MethodBeat.i(91337);
        GlideApp.with(imageView.getContext())
                .load(ImageUrlHelper.getInstance().resolve(url))
                .placeholder(R.mipmap.cw)
                .signature(new com.bumptech.glide.signature.ObjectKey(url))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(imageView);
        MethodBeat.o(91337);
    }

    public static void preloadImage(Context context, String useCode, String code) {
        MethodBeat.i(91338);
        if (context == null) {
            MethodBeat.o(91338);
            return;
        }
        // Preloads when the network is up, or always for code "/". The useCode, not a built URL,
        // is what gets resolved and fetched.
        if (NetworkUtils.isNetworkAvailable(context) || code.equals("/")) {
            executor.submit(() -> {
                downloadImage(context, useCode);
            });
        }

        MethodBeat.o(91338);
    }

    /**
     * Blocking fetch into Glide's disk cache, so it must stay off the main thread. Failures are
     * swallowed.
     */
    private static void downloadImage(Context context, String url) {
        MethodBeat.i(91339);
        try {
            GlideApp.with(context)
                    .asFile()
                    .load(ImageUrlHelper.getInstance().resolve(url))
                    .submit()
                    .get();
        } catch (Exception e) {

        }
        MethodBeat.o(91339);
    }
}
