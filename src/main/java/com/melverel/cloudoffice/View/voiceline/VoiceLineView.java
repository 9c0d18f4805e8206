/*
 * Draws a level meter that keeps the last 24 volume samples. Each setVolume shifts the samples
 * left by one slot and puts the new one at the right. onDraw draws every sample as a bar centred
 * vertically, with a height in proportion to the sample. reset and stop zero every sample and
 * redraw; stop also clears the running flag, which the next setVolume sets again.
 */
package com.melverel.cloudoffice.View.voiceline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

/**
 * The level meter of the voice recorder: a row of bars whose heights follow the last volumes set
 * (0-100), newest at the right.
 */
public class VoiceLineView extends View {
    private static final int BAR_COUNT = 24;
    private final int[] levels = new int[BAR_COUNT];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = true;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(ThemeDrawableUtils.themePrimaryColor(context));
    }

    /** Adds the current volume (0-100). */
    public void setVolume(int volume) {
        if (!running) {
            running = true;
        }
        // Moves each sample one slot left, dropping the oldest at index 0.
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1);
        // Clamps the value, so 130 is stored as 100 and -5 as 0.
        levels[BAR_COUNT - 1] = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    /** Flattens all bars. */
    public void reset() {
        java.util.Arrays.fill(levels, 0);
        invalidate();
    }

    public void stop() {
        running = false;
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // For a content width of 240 each slot is 10 wide, the bar 6, with a gap of 2 on each
        // side.
        float slot = width / BAR_COUNT;
        float barWidth = slot * 0.6f;
        float centerY = getPaddingTop() + height / 2f;
        // Silent bars stay visible: a height of 100 gives a minimum of 5, and a height of 20 gives
        // the floor of 2.
        float minHeight = Math.max(2f, height * 0.05f);
        for (int i = 0; i < BAR_COUNT; i++) {
            // A level of 50 in a content height of 100 draws a bar 50 tall.
            float barHeight = Math.max(minHeight, height * levels[i] / 100f);
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2f;
            canvas.drawRect(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f, paint);
        }
    }
}
