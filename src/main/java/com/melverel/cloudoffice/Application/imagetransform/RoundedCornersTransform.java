/*
 * Rounds a picture's corners with glide-transformations' RoundedCornersTransformation, then can
 * stroke a coloured border along the same rounded outline. The single-type import of the library
 * class shadows the same-named class in this package, so the library class is the superclass here.
 * The library draws the corners first, and transform then draws the border onto the bitmap it
 * returns. Border colour and width take part in equals, hashCode and the disk cache key, so
 * bordered and plain results are told apart.
 */
package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 类描述: 将图片裁剪为圆角，radius 为圆角半径，margin 为四周留白（像素）
 */
public class RoundedCornersTransform extends RoundedCornersTransformation {

    /**
     * Copies of radius and margin, used to place the border rectangle.
     */
    private final int radius;
    private final int margin;
    /**
     * 描边颜色（已解析的颜色值）和宽度（像素）；宽度为 0 时不描边
     */
    private final int borderColor;
    private final float borderWidth;

    public RoundedCornersTransform(Context context, int radius, int margin) {
        super(radius, margin);
        this.radius = radius;
        this.margin = margin;
        this.borderColor = 0;
        this.borderWidth = 0;
    }

    public RoundedCornersTransform(Context context, int radius, int margin, CornerType cornerType) {
        super(radius, margin, cornerType);
        this.radius = radius;
        this.margin = margin;
        this.borderColor = 0;
        this.borderWidth = 0;
    }

    /**
     * 圆角之外再沿圆角描一圈边，borderColorRes 为颜色资源 id，borderWidth 为描边宽度（像素）
     */
    public RoundedCornersTransform(Context context, int radius, int margin, int borderColorRes, float borderWidth) {
        super(radius, margin);
        this.radius = radius;
        this.margin = margin;
        // The resource id becomes a colour value here, so equality and the cache key compare
        // colours, not ids.
        this.borderColor = ContextCompat.getColor(context, borderColorRes);
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = super.transform(context, pool, toTransform, outWidth, outHeight);
        // Canvas(bitmap) needs a mutable bitmap, so an immutable result is returned without a
        // border.
        if (borderWidth <= 0 || bitmap == null || !bitmap.isMutable()) {
            return bitmap;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderWidth);
        // A stroke straddles its path, so insetting by half the width keeps it inside. With width
        // 4 and margin 0 on 100x100, the rect is 2..98 and the stroke fills 0..100.
        float half = borderWidth / 2f;
        RectF rect = new RectF(margin + half, margin + half, bitmap.getWidth() - margin - half, bitmap.getHeight() - margin - half);
        new Canvas(bitmap).drawRoundRect(rect, radius, radius, paint);
        return bitmap;
    }

    @Override
    public String toString() {
        return super.toString() + "(borderColor=" + borderColor + ", borderWidth=" + borderWidth + ")";
    }

    @Override
    public boolean equals(Object o) {
        // Both the library's fields and the border values must match.
        return o instanceof RoundedCornersTransform && super.equals(o)
                && ((RoundedCornersTransform) o).borderColor == borderColor
                && ((RoundedCornersTransform) o).borderWidth == borderWidth;
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + borderColor * 17 + Float.floatToIntBits(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the whole description, border values included, so a change of colour or width
        // gets its own disk cache entry.
        messageDigest.update(toString().getBytes(Charset.forName("UTF-8")));
    }
}
