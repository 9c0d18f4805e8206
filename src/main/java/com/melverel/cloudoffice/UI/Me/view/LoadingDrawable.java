/*
 * Draws a spinner as a single 270-degree arc on a fixed square path in the middle of the area.
 * startAnimation runs an endless linear animator that moves the arc's start angle through 0 to 360
 * degrees once a second and redraws on each frame; stopAnimation cancels it. Nothing turns until
 * startAnimation is called, and after a stop the arc stays at its last angle.
 */
package com.melverel.cloudoffice.UI.Me.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Loading content of ProgressButtonView: an arc that turns round the centre of a width x height
 * area once startAnimation has been called.
 */
public class LoadingDrawable extends Drawable {

    private static final long TURN_DURATION = 1000L;
    /**
     * Leaves a 90-degree gap in the circle, which is what makes the turning visible.
     */
    private static final float SWEEP = 270f;

    private final int width;
    private final int height;
    private final Paint paint;
    private final RectF arc = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LoadingDrawable(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        float density = context.getResources().getDisplayMetrics().density;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.parseColor("#FF4C4C4C"));
        // The arc takes a third of the shorter side, centred in the area.
        float radius = Math.min(width, height) / 6f;
        // For a 90 x 60 area the radius is 10, so the arc's box spans 35..55 across and 20..40
        // down.
        arc.set(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius);
        setBounds(0, 0, width, height);
    }

    public void startAnimation() {
        // A second call while the spinner runs is ignored, so two animators never update the same
        // angle.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(TURN_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            // Dropping the reference makes the next startAnimation build a fresh animator instead
            // of stopping at the running check.
            animator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // angle is where the arc starts, in degrees measured clockwise from the right-hand side of
        // the box.
        canvas.drawArc(arc, angle, SWEEP, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
