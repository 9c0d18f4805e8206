package com.melverel.cloudoffice.UI.Me.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Bitmap spun endlessly about the centre of the given width and height.
 */
public class RotatingLoadingDrawable extends android.graphics.drawable.Drawable {

    private final Paint paint;
    private Bitmap bitmap;
    private ObjectAnimator animator;
    private int width;
    private int height;
    private float rotation;

    public RotatingLoadingDrawable(Context context, int width, int height) {
        MethodBeat.i(78069);
        this.paint = new Paint();
        this.width = width;
        this.height = height;
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.a8v);
        // The animation starts at construction and runs until stopAnimation is called.
        startAnimation();
        MethodBeat.o(78069);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(78070);
        if (bitmap != null) {
            // Rotates about the integer-divided centre, then draws the bitmap centred in the same
            // box.
            canvas.rotate(rotation, width / 2, height / 2);
            canvas.drawBitmap(bitmap, (width - bitmap.getWidth()) / 2, (height - bitmap.getHeight()) / 2, paint);
        }
        MethodBeat.o(78070);
    }

    private void startAnimation() {
        MethodBeat.i(78071);
        // One full turn every 2000 ms, repeating without end.
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360)
                .setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // any mode other than REVERSE restarts the rotation from the start
        animator.setRepeatMode(-1);
        // Linear keeps the spin speed even and avoids a pause at each repeat.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this::updateRotation);
        animator.start();
        MethodBeat.o(78071);
    }

    private void updateRotation(ValueAnimator valueAnimator) {
        MethodBeat.i(78073);
        // Stores the angle and asks for a redraw at the new angle.
        rotation = (float) valueAnimator.getAnimatedValue();
        invalidateSelf();
        MethodBeat.o(78073);
    }

    public void stopAnimation() {
        MethodBeat.i(78072);
        if (animator != null) {
            animator.cancel();
        }
        MethodBeat.o(78072);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
