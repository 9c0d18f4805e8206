package com.melverel.cloudoffice.UI.Task.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Crops bitmaps into a circle scaled to a given size.
 */
public class CircleBitmapUtil {

    public static Bitmap toCircleBitmap(Bitmap bitmap, int width, int height) {
        // ARGB_4444 keeps the alpha channel so the area outside the circle is transparent, at half
        // the memory of ARGB_8888.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);
        Path path = new Path();
        // The radius is half the shorter side. For example, 100×80 gives radius 40, so the circle
        // fits the smaller dimension.
        float radius = Math.min(width, height) / 2f;
        path.addCircle((width - 1) / 2f, (height - 1) / 2f, radius, Path.Direction.CCW);
        canvas.clipPath(path);
        // The whole source is stretched to width×height before clipping, so its aspect ratio is
        // not preserved.
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new Rect(0, 0, width, height), null);
        return output;
    }


    public static Drawable toCircleDrawable(Drawable drawable, int width, int height) {
        // Only a BitmapDrawable is accepted. Any other type throws ClassCastException.
        Bitmap bitmap = toCircleBitmap(((BitmapDrawable) drawable).getBitmap(), width, height);
        return new BitmapDrawable(bitmap);
    }
}
