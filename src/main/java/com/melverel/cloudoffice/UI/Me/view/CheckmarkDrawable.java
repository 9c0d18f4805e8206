/*
 * Draws a result icon that grows out of the centre of a fixed area. The constructor loads the
 * icon, fixes the bounds and at once starts a 400 ms animator whose updates store a scale from 0
 * to 1 and redraw. draw sizes the icon, centres it and applies that scale about the centre of the
 * area. The end callback pins the scale at 1 before telling the listener.
 */
package com.melverel.cloudoffice.UI.Me.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Result content of ProgressButtonView: the given icon (a tick or a cross) grown from nothing to
 * full size in the middle of a width x height area. The listener hears when it is fully shown.
 */
public class CheckmarkDrawable extends Drawable {

    public interface CheckmarkDrawableListener {
        void onAnimationEnd(Animator animation);
    }

    private static final long GROW_DURATION = 400L;

    private final int width;
    private final int height;
    private final Drawable icon;
    /**
     * Starts at 0 so nothing is visible until the first animation frame.
     */
    private float scale = 0f;

    public CheckmarkDrawable(Context context, int width, int height, int iconRes, final CheckmarkDrawableListener listener) {
        this.width = width;
        this.height = height;
        this.icon = ContextCompat.getDrawable(context, iconRes);
        setBounds(0, 0, width, height);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(GROW_DURATION);
        animator.addUpdateListener(a -> {
            scale = (Float) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Sets the final size even if the last update frame did not land exactly on 1, so
                // the icon stays full size once the listener runs.
                scale = 1f;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        if (icon == null) {
            return;
        }
        // An icon without an intrinsic size gets half the shorter side: a 120 x 80 area gives a 40
        // x 40 icon whose top-left corner is at (40, 20).
        int iconWidth = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : Math.min(width, height) / 2;
        int iconHeight = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : Math.min(width, height) / 2;
        int left = (width - iconWidth) / 2;
        int top = (height - iconHeight) / 2;
        icon.setBounds(left, top, left + iconWidth, top + iconHeight);
        canvas.save();
        // Scaling about the area's centre rather than the canvas origin keeps the icon centred
        // while it grows; save and restore keep the scale from reaching later drawing.
        canvas.scale(scale, scale, width / 2f, height / 2f);
        icon.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (icon != null) {
            icon.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (icon != null) {
            icon.setColorFilter(colorFilter);
        }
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
