package com.melverel.cloudoffice.plugin.gallery.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * A bitmap plus a rotation in degrees. For odd multiples of 90, the rotated width and height swap.
 */
class RotateBitmap {
    private Bitmap bitmap;
    private int rotation;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Identity when there is no bitmap or the rotation is 0.
     */
    public Matrix getRotateMatrix() {
        MethodBeat.i(90656);
        Matrix matrix = new Matrix();
        if (!(this.bitmap == null || this.rotation == 0)) {
            // Rotates about the bitmap centre, then shifts the rotated bounds back to the origin.
            // A 400×200 bitmap at 90 translates by (−200, −100), rotates, then moves by (100,
            // 200), ending at 0..200 × 0..400.
            matrix.preTranslate(-(this.bitmap.getWidth() / 2), -(this.bitmap.getHeight() / 2));
            matrix.postRotate(this.rotation);
            matrix.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
        }
        MethodBeat.o(90656);
        return matrix;
    }

    /**
     * True for 90, 270 and −90. False for 0 and 180.
     */
    public boolean isOrthogonal() {
        return (this.rotation / 90) % 2 != 0;
    }

    /**
     * Returns 0 without a bitmap.
     */
    public int getRotatedHeight() {
        MethodBeat.i(90657);
        if (this.bitmap == null) {
            MethodBeat.o(90657);
            return 0;
        } else if (isOrthogonal()) {
            int width = this.bitmap.getWidth();
            MethodBeat.o(90657);
            return width;
        } else {
            int height = this.bitmap.getHeight();
            MethodBeat.o(90657);
            return height;
        }
    }

    public int getRotatedWidth() {
        MethodBeat.i(90658);
        if (this.bitmap == null) {
            MethodBeat.o(90658);
            return 0;
        } else if (isOrthogonal()) {
            int height = this.bitmap.getHeight();
            MethodBeat.o(90658);
            return height;
        } else {
            int width = this.bitmap.getWidth();
            MethodBeat.o(90658);
            return width;
        }
    }
}
