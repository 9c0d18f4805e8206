package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

/**
 * Rounds the corners of the whole image without cropping or resizing it.
 */
public class GlideRoundTransform extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float radius = 0f;

    public GlideRoundTransform(Context context, int dp) {
        MethodBeat.i(78123);
        // The radius arrives in dp and is stored in pixels, e.g. 4 dp at density 2.5 gives 10 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        MethodBeat.o(78123);
    }

    /**
     * Defaults to a 4 dp corner radius.
     */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    @Override
    protected Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        MethodBeat.i(78124);
        Bitmap transform = cropRound(pool, toTransform);
        MethodBeat.o(78124);
        return transform;
    }

    private Bitmap cropRound(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        MethodBeat.i(78125);
        if (source == null) {
            MethodBeat.o(78125);
            return null;
        }

        // The output keeps the source size; outWidth and outHeight are ignored.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF =  new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        MethodBeat.o(78125);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        MethodBeat.i(78126);
        if (this == o) {
            MethodBeat.o(78126);
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            MethodBeat.o(78126);
            return false;
        }
        GlideRoundTransform that = (GlideRoundTransform) o;
        // Radius is the only state, so it alone decides equality, the hash and the digest.
        boolean equal = Float.compare(that.radius, radius) == 0;
        MethodBeat.o(78126);
        return equal;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(78127);
        int result = Objects.hash(radius);
        MethodBeat.o(78127);
        return result;
    }

    private static final byte[] key;

    static {
        MethodBeat.i(78129);
        // The class name keeps this key apart from other transforms with the same radius.
        key = GlideRoundTransform.class.getName().getBytes(CHARSET);
        MethodBeat.o(78129);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodBeat.i(78128);
        messageDigest.update(key);
        // The radius must be written here, or transforms with different radii would share cache
        // entries.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        MethodBeat.o(78128);
    }
}
