package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Transformation;
import com.tencent.matrix.trace.core.MethodBeat;

import java.security.MessageDigest;

/**
 * 类描述: 将图片裁剪为圆形
 */
public class AvatarTransform implements Transformation<Bitmap> {

    private static final byte[] idBytes;

    private BitmapPool bitmapPool;

    static {
        MethodBeat.i(95341);
        idBytes = "com.melverel.cloudoffice.Application.transformation.CropCircleTransformation".getBytes(CHARSET);
        MethodBeat.o(95341);
    }

    public AvatarTransform(Context context) {
        this(com.bumptech.glide.Glide.get(context).getBitmapPool());
        MethodBeat.i(95337);
        MethodBeat.o(95337);
    }

    public AvatarTransform(BitmapPool pool) {
        this.bitmapPool = pool;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource,
            int outWidth, int outHeight) {
        MethodBeat.i(95338);
        Bitmap source = resource.get();
        // The output is a square whose side is the shorter edge. For 400x300, size is 300, width
        // is 50 and height is 0.
        int size = Math.min(source.getWidth(), source.getHeight());

        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;

        // If the pool call returns null, a new bitmap of the same size and config is allocated
        // instead.
        Bitmap bitmap = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader =
                new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // Shifting the shader by the negative offsets centres the crop. For 400x300, columns 50 to
        // 349 of the source land in the output.
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // The circle is inscribed in the square, with radius half the side.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        Resource<Bitmap> vs= com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, bitmapPool);
        MethodBeat.o(95338);
        return vs;
    }

    /**
     * Every instance is equal, with a constant hash and a fixed disk-cache id. Caches therefore
     * treat all instances as one transformation, and changing the drawing needs a new id string or
     * old cached output is reused.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof AvatarTransform;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(95339);
        int hashCodeResult = "com.melverel.cloudoffice.Application.transformation.CropCircleTransformation".hashCode();
        MethodBeat.o(95339);
        return hashCodeResult;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodBeat.i(95340);
        messageDigest.update(idBytes);
        MethodBeat.o(95340);
    }
}
