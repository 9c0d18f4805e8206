/*
 * Draws one line of text centred in a fixed area and fades it in. The constructor sets up the
 * paint, fixes the bounds and starts a 300 ms animator whose frames store an alpha from 0 to 255
 * and redraw; draw applies that alpha to the paint each time. When the fade ends the alpha is
 * pinned at full and the listener, if one was given, is told.
 */
package com.melverel.cloudoffice.UI.Me.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Idle content of ProgressButtonView: the button text centred in a width x height area, faded in
 * when the drawable is made. The listener, if any, hears when the fade has ended.
 */
public class TextDrawable extends Drawable {

    public interface TextDrawableListener {
        void onAnimationEnd(Animator animation);
    }

    private static final long FADE_DURATION = 300L;

    private final int width;
    private final int height;
    private final String text;
    private final Paint paint;
    /**
     * The alpha the text is drawn with; it is kept here and applied to the paint in draw, so
     * setAlpha and the fade both go through it.
     */
    private int alpha = 0;

    public TextDrawable(Context context, int width, int height, String text, final TextDrawableListener listener) {
        this.width = width;
        this.height = height;
        // A null text becomes empty so drawText never receives null.
        this.text = text == null ? "" : text;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#FF4C4C4C"));
        paint.setTextAlign(Paint.Align.CENTER);
        // Sixteen scaled pixels, so the size follows the user's font-scale setting.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        setBounds(0, 0, width, height);
        ValueAnimator animator = ValueAnimator.ofInt(0, 255);
        animator.setDuration(FADE_DURATION);
        animator.addUpdateListener(a -> {
            alpha = (Integer) a.getAnimatedValue();
            invalidateSelf();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                alpha = 255;
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setAlpha(alpha);
        // The baseline is moved down by half the text height so the text sits in the middle.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative and descent positive: with height 60, ascent -30 and descent 8 the
        // baseline is 30 - (-22 / 2) = 41, which centres the glyph box on the middle line.
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // While the fade is still running, its next frame overwrites this value.
        this.alpha = alpha;
        invalidateSelf();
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
