package com.melverel.cloudoffice.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.log.LogWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        try {
            // If createBitmap rejects the arguments, the unscaled input is returned instead of
            // failing.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (IllegalArgumentException e) {
            return bitmap;
        }
    }

    /**
     * Divides by the larger side's overshoot, e.g. 8192x2048 gives divisor 2 and a 4096x1024
     * result.
     */
    public static Bitmap shrinkToLimit(Bitmap original) {
        int width = original.getWidth();
        int height = original.getHeight();
        float scaleX = width / 4096f;
        float scaleY = height / 4096f;
        if (scaleX <= 1.0f && scaleY <= 1.0f) {
            return original;
        }
        return scaleDown(original, Math.max(scaleX, scaleY));
    }

    private static Bitmap scaleDown(Bitmap original, float divisor) {
        int newWidth = (int) (original.getWidth() / divisor);
        int newHeight = (int) (original.getHeight() / divisor);
        Bitmap output = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(original, null, new Rect(0, 0, newWidth, newHeight), null);
        return output;
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (recycle)
            bitmap.recycle();
        byte[] bs = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bs;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        final int width = drawable.getIntrinsicWidth();
        final int height = drawable.getIntrinsicHeight();
        // Opaque drawables use RGB_565 to halve memory; anything with transparency needs
        // ARGB_8888. A drawable without intrinsic size returns -1 here and createBitmap rejects
        // it.
        Bitmap bitmap = Bitmap.createBitmap(
                width, height,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap decodeFileSampled(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        int scale = calculateSampleSize(file.getAbsolutePath());
        // A scale of 0 signals too little free heap to decode.
        if (scale < 1) {
            LogWriter.warn("decode fail: memory not enough!");
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    public static Bitmap resizeBitmap(Bitmap src, int targetWidth, int targetHeight) {
        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Uses the larger ratio so the source covers the whole target; the overflow on the other
        // side is cropped rather than letterboxed.
        float ratio = Math.max(targetWidth / (float) src.getWidth(), targetHeight / (float) src.getHeight());
        float width = ratio * src.getWidth();
        float height = ratio * src.getHeight();
        RectF dst = new RectF(0, 0, width, height);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(src, null, dst, null);
        return output;
    }

    /**
     * Only images with a side of at least 4096 are resized, always to a fixed 2048x2048 square.
     */
    public static Bitmap limitBitmapSize(Bitmap src) {
        if (src == null || (src.getWidth() < 4096 && src.getHeight() < 4096)) {
            return src;
        }
        return resizeBitmap(src, 2048, 2048);
    }

    public static Bitmap decodeFileLimited(File file) {
        return limitBitmapSize(decodeFileSampled(file));
    }

    public static Bitmap rotateWithBackground(int bgColor, File file) {
        // Orientation is read from the file before decoding because the decoded bitmap carries no
        // EXIF data.
        int orientation = getExifRotation(file);
        Bitmap original = decodeFileSampled(file);
        if (original == null) {
            return null;
        }
        Paint paint = new Paint();
        paint.setColor(bgColor);
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
            Bitmap output = Bitmap.createBitmap(rotated.getWidth(), rotated.getHeight(), rotated.getConfig());
            Canvas canvas = new Canvas(output);
            // The background is filled first so transparent pixels of the image show bgColor
            // instead of staying clear.
            canvas.drawRect(0, 0, rotated.getWidth(), rotated.getHeight(), paint);
            canvas.drawBitmap(rotated, 0, 0, paint);
            // Both intermediate bitmaps are recycled; only the composited output is returned to
            // the caller.
            original.recycle();
            rotated.recycle();
            return output;
        } else {
            Bitmap output = Bitmap.createBitmap(original.getWidth(), original.getHeight(), original.getConfig());
            Canvas canvas = new Canvas(output);
            canvas.drawRect(0, 0, output.getWidth(), output.getHeight(), paint);
            canvas.drawBitmap(original, 0.0f, 0.0f, paint);
            original.recycle();
            return output;
        }
    }

    public static int getExifRotation(File file) {
        if (file == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            // Maps EXIF orientation 3, 6 and 8 to clockwise degrees; mirrored and unknown values
            // count as no rotation.
            int orientation = exif.getAttributeInt("Orientation", 0);
            switch (orientation) {
                case 3:
                    return 180;
                case 8:
                    return 270;
                case 6:
                    return 90;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    // Returns 0 when too little free heap is left to decode at all
    private static int calculateSampleSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions, so no pixel memory is allocated here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int memoryPerPx = 4;
        // The product is computed in int before widening, so very large images can overflow.
        long wanted = options.outWidth * options.outHeight * memoryPerPx;
        // Only a sixth of the headroom left before the heap limit is budgeted for one decode.
        long avail = (Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory()) / 6;
        if (avail < 8192) {
            return 0;
        }
        int scale = 1;
        // Each doubling of inSampleSize quarters the pixel count, e.g. 32 MB wanted against 5 MB
        // available gives scale 4 (32 to 8 to 2).
        while (wanted > avail) {
            wanted = wanted / 4;
            scale *= 2;
        }
        return scale;
    }

    public static Bitmap loadLauncherIcon(Context context) {
        return loadResourceBitmap(context, R.mipmap.ic_launcher);
    }

    public static Bitmap loadResourceBitmap(Context context, int resId) {
        if (context == null) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
