/*
 * Stand-in for a small drawing-value library's DrawValues (me.draw.value.DrawValues), which no registry
 * serves: ofFloat/ofPaint capture a value for drawing (a Paint is copied when snapshot is true),
 * drawCircle(canvas, cx, cy, radius, paint) draws with them.
 */
package me.draw.value;

import android.graphics.Canvas;
import android.graphics.Paint;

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
}
