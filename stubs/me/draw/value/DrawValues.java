/*
 * Stand-in for a small drawing-value library's DrawValues (me.draw.value.DrawValues), which no registry
 * serves: ofFloat/ofPaint capture a value for drawing (a Paint is copied when snapshot is true),
 * drawCircle(canvas, cx, cy, radius, paint) and drawRoundRect(canvas, left, top, right, bottom, rx, ry, paint)
 * draw with them.
 */
package me.draw.value;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class DrawValues {

    private DrawValues() {
    }

    public static DrawValue<Float> ofFloat(Canvas canvas, float value, boolean snapshot) {
        return new DrawValue<>(value);
    }

    public static DrawValue<Paint> ofPaint(Canvas canvas, Paint paint, boolean snapshot) {
        return new DrawValue<>(snapshot && paint != null ? new Paint(paint) : paint);
    }

    public static void drawCircle(Canvas canvas, DrawValue<Float> cx, DrawValue<Float> cy, DrawValue<Float> radius,
                                  DrawValue<Paint> paint) {
        canvas.drawCircle(cx.get(), cy.get(), radius.get(), paint.get());
    }

    public static void drawRoundRect(Canvas canvas, DrawValue<Float> left, DrawValue<Float> top, DrawValue<Float> right,
                                     DrawValue<Float> bottom, DrawValue<Float> rx, DrawValue<Float> ry,
                                     DrawValue<Paint> paint) {
        canvas.drawRoundRect(new RectF(left.get(), top.get(), right.get(), bottom.get()), rx.get(), ry.get(), paint.get());
    }
}
