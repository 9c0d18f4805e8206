/*
 * Stand-in for the TextDrawable library (com.amulyakhare.textdrawable, a letter-tile drawable), which no
 * registry serves. A ShapeDrawable (rectangle, oval or rounded rectangle) filled with a colour, with a text
 * centred on it. Only the builder chain its callers use: builder(), then beginConfig() ... endConfig() and
 * rect(), round(), roundRect(radius) or buildRound(text, colour); IBuilder.build(text, colour).
 */
package com.amulyakhare.textdrawable;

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

/**
 * Fills its shape with the given colour, adds a border in that colour darkened to 90% when a
 * thickness is set, and centres the text at half the smaller side of its bounds unless a font size
 * is given. Unlike the library, the builder here has no width or height setting and no buildRect
 * or buildRoundRect shortcut.
 */
public class TextDrawable extends ShapeDrawable {

    /** Builds a drawable from a text and a colour (IBuilder). */
    public interface IBuilder {
        TextDrawable build(String text, int color);
    }

    /** Settings of the text (IConfigBuilder). */
    public interface IConfigBuilder {
        IConfigBuilder textColor(int textColor);

        IConfigBuilder withBorder(int borderThickness);

        IConfigBuilder fontSize(int fontSizePx);

        IConfigBuilder useFont(Typeface font);

        IConfigBuilder bold();

        IConfigBuilder toUpperCase();

        IShapeBuilder endConfig();
    }

    /** Choice of the shape (IShapeBuilder). */
    public interface IShapeBuilder {
        IConfigBuilder beginConfig();

        IBuilder rect();

        IBuilder round();

        IBuilder roundRect(int radius);

        TextDrawable buildRound(String text, int color);
    }

    private static final class Builder implements IBuilder, IConfigBuilder, IShapeBuilder {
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
        public IConfigBuilder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        @Override
        public IConfigBuilder withBorder(int borderThickness) {
            this.borderThickness = borderThickness;
            return this;
        }

        @Override
        public IConfigBuilder fontSize(int fontSizePx) {
            this.fontSize = fontSizePx;
            return this;
        }

        @Override
        public IConfigBuilder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        @Override
        public IConfigBuilder bold() {
            this.bold = true;
            return this;
        }

        @Override
        public IConfigBuilder toUpperCase() {
            this.upperCase = true;
            return this;
        }

        @Override
        public IShapeBuilder endConfig() {
            return this;
        }

        @Override
        public IConfigBuilder beginConfig() {
            return this;
        }

        @Override
        public IBuilder rect() {
            shape = RECT;
            return this;
        }

        @Override
        public IBuilder round() {
            shape = OVAL;
            return this;
        }

        @Override
        public IBuilder roundRect(int radius) {
            shape = ROUND_RECT;
            this.radius = radius;
            return this;
        }

        @Override
        public TextDrawable buildRound(String text, int color) {
            shape = OVAL;
            return build(text, color);
        }

        @Override
        public TextDrawable build(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }

    public static IShapeBuilder builder() {
        return new Builder();
    }

    private final Paint textPaint;
    private final Paint borderPaint;
    private final String text;
    private final int shape;
    private final float radius;
    private final int fontSize;
    private final int borderThickness;

    private TextDrawable(Builder builder, String text, int color) {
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

    private static android.graphics.drawable.shapes.Shape shapeOf(Builder builder) {
        if (builder.shape == Builder.OVAL) {
            return new OvalShape();
        }
        if (builder.shape == Builder.ROUND_RECT) {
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
            if (shape == Builder.OVAL) {
                canvas.drawOval(rect, borderPaint);
            } else if (shape == Builder.ROUND_RECT) {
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

    /**
     * The super call here also fades the filled shape, whereas the library's setAlpha changes only
     * the text paint.
     */
    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        super.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        // This is fixed at -1 here, as is getIntrinsicHeight, so the drawable always takes its
        // bounds' size. The library returns the width and height given to its builder, and -1 only
        // when none is set.
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }
}
