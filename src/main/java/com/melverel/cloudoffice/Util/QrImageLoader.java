package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.widget.ImageView;

import com.melverel.cloudoffice.Application.glide.GlideApp;

/**
 * Loads a QR code picture into an ImageView; the picture is not cached on disk, since the code
 * changes when it is reset.
 */
public class QrImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        GlideApp.with(context)
                .load(ImageUrlHelper.getInstance().resolve(url))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .into(imageView);
    }
}
