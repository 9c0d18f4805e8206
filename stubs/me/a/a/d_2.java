/*
 * Stand-in for a small drawing-value library, which no registry serves, under the obfuscated name
 * me.a.a.d_2 that its callers use (also seen as me.draw.value.DrawValues): a(canvas, value, snapshot)
 * captures a value for drawing (a Paint is copied when snapshot is true, so later changes to it do not
 * reach the drawing), a(canvas, l, t, r, b, rx, ry, paint) draws a rounded rectangle with them.
 */
package me.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class d_2 {

    private d_2() {
    }

    public static a_2<Float> a(Canvas canvas, float value, boolean snapshot) {
        return new a_2<>(value);
    }

    public static a_2<Paint> a(Canvas canvas, Paint paint, boolean snapshot) {
        return new a_2<>(snapshot && paint != null ? new Paint(paint) : paint);
    }

    public static void a(Canvas canvas, a_2<Float> left, a_2<Float> top, a_2<Float> right, a_2<Float> bottom,
                         a_2<Float> rx, a_2<Float> ry, a_2<Paint> paint) {
        canvas.drawRoundRect(new RectF(left.a(), top.a(), right.a(), bottom.a()), rx.a(), ry.a(), paint.a());
    }
}
