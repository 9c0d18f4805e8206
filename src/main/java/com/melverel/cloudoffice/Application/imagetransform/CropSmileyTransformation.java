package com.melverel.cloudoffice.Application.imagetransform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.notify.PicSizeCalculator;

import java.security.MessageDigest;

/**
 * 表情图片按计算出的尺寸缩放裁剪
 */
public class CropSmileyTransformation extends RoundedCornersTransformation {

    private PicSizeCalculator sizeCalculator;

    private static final byte[] idBytes;

    static {
        MethodBeat.i(95310);
        idBytes = "com.melverel.cloudoffice.Application.transformation.CropSmileyTransformation".getBytes(CHARSET);
        MethodBeat.o(95310);
    }

    public CropSmileyTransformation(int outWidth, int outHeight) {
        // The size given here goes to the superclass only. The transform below takes its size from
        // sizeCalculator and ignores its own outWidth and outHeight.
        super(YYWCloudOfficeApplication.getInstance(), outWidth, outHeight);
        MethodBeat.i(95306);
        sizeCalculator = new PicSizeCalculator(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(95306);
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        MethodBeat.i(95307);
        Bitmap source = resource.get();

        PicSizeCalculator.PicRect rect = sizeCalculator.calculate(source.getWidth(), source.getHeight());
        // The casts truncate, so 120.7 becomes 120. A result of zero makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int destWidth = (int) rect.getWidth();
        int destHeight = (int) rect.getHeight();

        Bitmap bitmap = bitmapPool.get(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(destWidth, destHeight, Bitmap.Config.ARGB_8888);
        }
        float scaleFactor1 = destWidth / (float) source.getWidth(),
                scaleFactor2 = destHeight / (float) source.getHeight();
        // The larger factor makes the source cover the target in both directions. For 100x50 into
        // 80x80, the factors are 0.8 and 1.6, so the image is drawn at 160x80.
        float scale = Math.max(scaleFactor1, scaleFactor2);
        float destBitmapWidth = source.getWidth() * scale, destBitmapHeight = source.getHeight() * scale;
        // The rectangle starts at 0,0, so the overflow on the right or bottom is clipped. The crop
        // keeps the top-left, not the centre.
        RectF rectF = new RectF(0, 0, destBitmapWidth, destBitmapHeight);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, null, rectF, null);
        Resource<Bitmap> vs = com.bumptech.glide.load.resource.bitmap.BitmapResource.obtain(bitmap, bitmapPool);
        MethodBeat.o(95307);
        return vs;
    }

    /**
     * Equality, hash and cache id ignore the constructor sizes, so instances built with different
     * sizes count as the same transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CropSmileyTransformation;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(95308);
        int hashCodeResult = "com.melverel.cloudoffice.Application.transformation.CropSmileyTransformation".hashCode();
        MethodBeat.o(95308);
        return hashCodeResult;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        MethodBeat.i(95309);
        messageDigest.update(idBytes);
        MethodBeat.o(95309);
    }
}
