/*
 * Shares to the in-app news channel. A link share joins the title and URL into one text and opens
 * the news editor with it. An image share draws the drawable into a PNG in a cache directory, gets
 * a shareable URI for it and opens the system chooser. shareToChannel picks the path by type: any
 * value other than TYPE_IMAGE takes the link path. The image path stops silently when there is no
 * drawable, the file cannot be opened, or no URI comes back.
 */
package com.melverel.cloudoffice.UI.circle.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 分享到动态频道：链接以“标题 + 链接”为正文打开资讯编辑页（Util.ShareHelper.shareToNewsEditor），
 * 图片存到缓存后经系统分享面板发出（Util.ShareHelper.getShareFileUri）。
 */
public class ShareHelper {

    /** 分享一个链接（标题 + 链接） */
    public static final int TYPE_APP = 1;
    /** 分享一张图片 */
    public static final int TYPE_IMAGE = 2;

    private final Context context;

    public ShareHelper(Context context) {
        this.context = context;
    }

    /**
     * Example: title "Weekly" and url "u" give "Weekly u". With only one of them set, no space is
     * added. With neither set, the editor opens with an empty string.
     */
    public void shareToChannel(String title, String url, int type, Drawable image) {
        if (type == TYPE_IMAGE) {
            shareImage(title, image);
            return;
        }
        StringBuilder content = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            content.append(title);
        }
        if (!TextUtils.isEmpty(url)) {
            if (content.length() > 0) {
                content.append(' ');
            }
            content.append(url);
        }
        com.melverel.cloudoffice.Util.ShareHelper.shareToNewsEditor(context, content.toString());
    }

    private void shareImage(String title, Drawable image) {
        Bitmap bitmap = toBitmap(image);
        if (bitmap == null) {
            return;
        }
        // Uses the external cache directory and falls back to the internal one when the external
        // one is null. The millisecond timestamp gives each share its own file name.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "share_channel_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // FileNotFoundException is an IOException, so a file that cannot be opened ends the
            // share with no message.
            return;
        } finally {
            // Closed in finally, so the stream is released on the return path as well.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        Uri uri = com.melverel.cloudoffice.Util.ShareHelper.getShareFileUri(context, "image/*", file);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app that receives the share read the file behind the URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // An empty title makes the chooser use a string resource as its heading.
        context.startActivity(Intent.createChooser(intent, TextUtils.isEmpty(title) ? context.getString(R.string.cu3) : title));
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable hands back its own bitmap, so nothing is drawn.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no intrinsic size,
        // such as colour drawables. Clamping to at least 1 keeps createBitmap from getting a zero
        // or negative size.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
