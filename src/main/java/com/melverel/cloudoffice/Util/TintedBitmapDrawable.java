package com.melverel.cloudoffice.Util;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 按指定颜色着色的BitmapDrawable
 */
public final class TintedBitmapDrawable extends BitmapDrawable {

    private int tintColor;
    private int tintAlpha;
    private int offsetX;
    private int offsetY;

    public TintedBitmapDrawable(Resources res, int resId, int tintColor, int offsetX, int offsetY) {
        super(res, BitmapFactory.decodeResource(res, resId));
        MethodBeat.i(90477);
        this.tintColor = tintColor;
        this.tintAlpha = Color.alpha(tintColor);
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        MethodBeat.o(90477);

    }

    /**
     * Only stores the color; a filter already on the paint is kept, because draw sets one only
     * when none exists.
     */
    @Override
    public void setTint(int color) {
        MethodBeat.i(90478);
        this.tintColor = color;
        this.tintAlpha = Color.alpha(tintColor);
        MethodBeat.o(90478);
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(90479);
        final Paint paint = getPaint();
        // The filter and alpha are applied once, on the first draw, and kept for later draws.
        if (paint.getColorFilter() == null) {

            // LightingColorFilter multiplies each channel by the tint and adds nothing, so white
            // pixels take the tint color exactly.
            paint.setColorFilter(new LightingColorFilter(tintColor, 0));
            paint.setAlpha(tintAlpha);
        }

        super.draw(canvas);
        MethodBeat.o(90479);
    }
}
