/*
 * Stand-in for the TextDrawable library (a letter-tile drawable), which no registry serves, under the
 * obfuscated name com.b.a.a_2 that its callers use. A ShapeDrawable (rectangle, oval or rounded rectangle)
 * filled with a colour, with a text centred on it.
 * Builder chain as called: a() = builder; on it b() = beginConfig, d(radius) = roundRect, a(text, colour) =
 * buildRound, e() = rect, f() = round; in the config a(int) = textColor, b(int) = border thickness,
 * c(int) = font size in px, a(Typeface) = font, a() = bold, g() = upper case, c() = endConfig;
 * b_2.b(text, colour) = build.
 */
package com.b.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;
import java.util.Locale;

public class a_2 extends ShapeDrawable {

    /** Builds a drawable from a text and a colour (IBuilder). */
    public interface b_2 {
        a_2 b(String text, int color);
    }

    /** Settings of the text (IConfigBuilder). */
    public interface c_2 {
        c_2 a(int textColor);

        c_2 b(int borderThickness);

        c_2 c(int fontSizePx);

        c_2 a(Typeface font);

        c_2 a();

        c_2 g();

        d_2 c();
    }

    /** Choice of the shape (IShapeBuilder). */
    public interface d_2 {
        c_2 b();

        b_2 e();

        b_2 f();

        b_2 d(int radius);

        a_2 a(String text, int color);
    }

    private static final class e_2 implements b_2, c_2, d_2 {
        private static final int RECT = 0;
        private static final int OVAL = 1;
        private static final int ROUND_RECT = 2;

        private int textColor = Color.WHITE;
        private int borderThickness = 0;
        private int fontSize = -1;
        private Typeface font = Typeface.create("sans-serif-light", Typeface.NORMAL);
        private boolean bold = false;
        private boolean upperCase = false;
        private int shape = RECT;
        private float radius = 0;

        @Override
        public c_2 a(int textColor) {
            this.textColor = textColor;
            return this;
        }

        @Override
        public c_2 b(int borderThickness) {
            this.borderThickness = borderThickness;
            return this;
        }

        @Override
        public c_2 c(int fontSizePx) {
            this.fontSize = fontSizePx;
            return this;
        }

        @Override
        public c_2 a(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public c_2 a() {
            this.bold = true;
            return this;
        }

        @Override
        public c_2 g() {
            this.upperCase = true;
            return this;
        }

        @Override
        public d_2 c() {
            return this;
        }

        @Override
        public c_2 b() {
            return this;
        }

        @Override
        public b_2 e() {
            shape = RECT;
            return this;
        }

        @Override
        public b_2 f() {
            shape = OVAL;
            return this;
        }

        @Override
        public b_2 d(int radius) {
            shape = ROUND_RECT;
            this.radius = radius;
            return this;
        }

        @Override
        public a_2 a(String text, int color) {
            shape = OVAL;
            return b(text, color);
        }

        @Override
        public a_2 b(String text, int color) {
            return new a_2(this, text, color);
        }
    }

    public static d_2 a() {
        return new e_2();
    }

    private final Paint textPaint;
    private final Paint borderPaint;
    private final String text;
    private final int shape;
    private final float radius;
    private final int fontSize;
    private final int borderThickness;

    private a_2(e_2 builder, String text, int color) {
        super(shapeOf(builder));
        this.shape = builder.shape;
        this.radius = builder.radius;
        this.text = text == null ? "" : (builder.upperCase ? text.toUpperCase(Locale.getDefault()) : text);
        this.fontSize = builder.fontSize;
        this.borderThickness = builder.borderThickness;

        getPaint().setColor(color);

        textPaint = new Paint();
        textPaint.setColor(builder.textColor);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.borderThickness);

        borderPaint = new Paint();
        borderPaint.setColor(darker(color));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(builder.borderThickness);
        borderPaint.setAntiAlias(true);
    }

    private static android.graphics.drawable.shapes.Shape shapeOf(e_2 builder) {
        if (builder.shape == e_2.OVAL) {
            return new OvalShape();
        }
        if (builder.shape == e_2.ROUND_RECT) {
            float[] radii = new float[8];
            Arrays.fill(radii, builder.radius);
            return new RoundRectShape(radii, null, null);
        }
        return new RectShape();
    }

    private static int darker(int color) {
        return Color.rgb((int) (0.9f * Color.red(color)), (int) (0.9f * Color.green(color)),
                (int) (0.9f * Color.blue(color)));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        if (borderThickness > 0) {
            RectF rect = new RectF(r);
            rect.inset(borderThickness / 2f, borderThickness / 2f);
            if (shape == e_2.OVAL) {
                canvas.drawOval(rect, borderPaint);
            } else if (shape == e_2.ROUND_RECT) {
                canvas.drawRoundRect(rect, radius, radius, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
        int count = canvas.save();
        canvas.translate(r.left, r.top);
        int width = r.width();
        int height = r.height();
        textPaint.setTextSize(fontSize < 0 ? Math.min(width, height) / 2f : fontSize);
        canvas.drawText(text, width / 2f, height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restoreToCount(count);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }
}
