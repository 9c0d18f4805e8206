/*
 * Glide transformation that redraws a bitmap with rounded corners into a pooled bitmap of the same
 * size. transform paints the source through a clamped BitmapShader onto a round rect inset by
 * margin, and the area outside that rect stays transparent. Equality, hashCode and the disk cache
 * key come from ID, radius and margin.
 */
package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

/**
 * 类描述: 将图片画成圆角，radius 为圆角半径，margin 为四周留白（像素）
 */
public class RoundedCornersTransformation implements Transformation<Bitmap> {

    /**
     * Prefix for the hash and cache key; it keeps this transformation apart from others with the
     * same numbers.
     */
    private static final String ID = "com.melverel.cloudoffice.Application.imagetransform.RoundedCornersTransformation";

    protected BitmapPool bitmapPool;

    private final int radius;

    private final int margin;

    /**
     * Takes Glide's shared bitmap pool from the context.
     */
    public RoundedCornersTransformation(Context context, int radius, int margin) {
        this(Glide.get(context).getBitmapPool(), radius, margin);
    }

    public RoundedCornersTransformation(BitmapPool pool, int radius, int margin) {
        this.bitmapPool = pool;
        this.radius = radius;
        this.margin = margin;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap bitmap = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // BitmapPool.get returns a cleared bitmap, so once alpha is on, the corners outside the
        // round rect stay transparent.
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Example: a 200x100 source with margin 10 and radius 20 is drawn inside 10,10 to 190,90
        // with 20 px corner arcs, and the margin band stays transparent.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Wrapping with the pool lets Glide return the bitmap to it when the resource is released.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public boolean equals(Object o) {
        // Equal when radius and margin match; the pool plays no part.
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is the UTF-8 constant inherited from Glide's Key interface. For example, radius
        // 8 and margin 2 append "82" to ID.
        messageDigest.update((ID + radius + margin).getBytes(CHARSET));
    }
}
