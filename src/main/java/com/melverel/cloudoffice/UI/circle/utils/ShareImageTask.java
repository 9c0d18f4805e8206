package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.ActivityHelper;

/**
 * Shares a web page to WeChat with a thumbnail: the given image, or the default picture when there
 * is none. The scene is the WeChat scene (0 a chat, 1 the timeline).
 */
public class ShareImageTask {

    /**
     * Scene of a share to a WeChat chat.
     */
    public static final int imageName = 0;

    private final Context context;

    public ShareImageTask(Context context) {
        this.context = context;
    }

    /**
     * Whether WeChat can take the share.
     */
    public boolean isAvailable() {
        return new ActivityHelper(context).isApiAvailable();
    }

    public void share(String title, String url, int scene, Drawable image) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ActivityHelper helper = new ActivityHelper(context);
        Bitmap thumb = toBitmap(image);
        if (thumb != null) {
            helper.shareWebpageBitmapThumb(url, thumb, title, scene);
        } else {
            helper.shareWebpageResThumb(url, R.drawable.a4w, title, scene);
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
