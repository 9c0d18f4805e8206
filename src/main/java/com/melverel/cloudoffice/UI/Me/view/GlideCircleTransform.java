package com.melverel.cloudoffice.UI.Me.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Circular crop with an optional stroke border; border width and colour define identity for
 * caching.
 */
public class GlideCircleTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
    private Paint borderPaint;
    private float borderWidth;
    private int borderColor;

    public GlideCircleTransform(int borderWidth, int borderColor) {
        MethodBeat.i(78051);
        // Border width arrives in dp and is stored in pixels, e.g. 2 dp at density 3 gives 6 px.
        this.borderWidth = borderWidth * Resources.getSystem().getDisplayMetrics().density;
        this.borderColor = borderColor;
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
        MethodBeat.o(78051);
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        MethodBeat.i(78052);
        Bitmap transform = cropCircle(pool, toTransform);
        MethodBeat.o(78052);
        return transform;
    }

    private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        MethodBeat.i(78053);
        if (source == null) {
            MethodBeat.o(78053);
            return null;
        }

        // The side is the shorter edge minus half the border width, e.g. 200x300 with a 6 px
        // border gives 197.
        final int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);

        // Offsets centre the square, e.g. (300 - 197) / 2 = 51 for the longer edge.
        final int x = (source.getWidth() - size) / 2;
        final int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

        // A pooled bitmap is reused when available; otherwise a new one of the same size and
        // config is created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP is harmless because the circle never reaches past the square's edges.
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (borderPaint != null) {
            // The stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole border inside the bitmap.
            float borderRadius = r - borderWidth / 2;
            canvas.drawCircle(r, r, borderRadius, borderPaint);
        }
        MethodBeat.o(78053);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        MethodBeat.i(78054);
        if (this == o) {
            MethodBeat.o(78054);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            MethodBeat.o(78054);
            return false;
        }
        GlideCircleTransform that = (GlideCircleTransform) o;
        // Must agree with hashCode and the digest, or equal transforms would miss the cache.
        boolean equal = Float.compare(that.borderWidth, borderWidth) == 0 && borderColor == that.borderColor;
        MethodBeat.o(78054);
        return equal;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(78055);
        int result = Objects.hash(borderWidth, borderColor);
        MethodBeat.o(78055);
        return result;
    }

    private static final byte[] key;

    static {
        MethodBeat.i(78057);
        // The class name prefixes the digest so other transforms with the same numbers get
        // different keys.
        key = GlideCircleTransform.class.getName().getBytes(CHARSET);
        MethodBeat.o(78057);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodBeat.i(78056);
        messageDigest.update(key);
        // Every field used in equals is written here, four bytes each, in a fixed order.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(borderWidth).array());
        messageDigest.update(ByteBuffer.allocate(4).putInt(borderColor).array());
        MethodBeat.o(78056);
    }
}
