package com.melverel.cloudoffice.View;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Drawable which displays a gradient shape with a centered text
 */
public class AvatarDrawable extends ShapeDrawable {

    private final String text;
    private final int color;
    private final int gradientColor;
    private final float cornerRadius;
    private final int strokeWidth;
    private final Paint textPaint;
    private final Paint strokePaint;
    private final int intrinsicWidth;
    private final int intrinsicHeight;
    private final RectShape shape;
    private final int textSize;
    private final boolean useTextColor;
    private final boolean rawGradient;

    private AvatarDrawable(Builder builder) {
        super(builder.shape);
        MethodBeat.i(94892);
        shape = builder.shape;
        intrinsicHeight = builder.height;
        intrinsicWidth = builder.width;
        cornerRadius = builder.cornerRadius;
        gradientColor = builder.gradientColor;
        text = builder.upperCaseText ? builder.text.toUpperCase() : builder.text;
        color = builder.color;
        useTextColor = builder.useTextColor;
        rawGradient = builder.rawGradient;
        Logger.debug("GradientTextDrawable color=" + color + " gradientColor=" + gradientColor);

        // text and color
        textSize = builder.textSize;
        textPaint = new Paint();
        // Text color priority: the fill color when singleColor is set, else textColor when
        // useTextColor is set, else the fill color darkened.
        textPaint.setColor(builder.singleColor ? color : useTextColor ? builder.textColor : darken(color));
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(builder.typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(builder.strokeWidth);

        // border
        strokeWidth = builder.strokeWidth;
        strokePaint = new Paint();
        // The border uses the fill color when singleColor is set, otherwise its darkened form;
        // textColor never applies here.
        strokePaint.setColor(builder.singleColor ? color : darken(color));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);

        // drawable paint
        Paint paint = this.getPaint();
        paint.setColor(color);

        // ShapeDrawable calls this with the new size whenever the bounds change. The gradient runs
        // diagonally from the top-left to the bottom-right corner. Unless rawGradient is set, both
        // stops get alpha 20 of 255, so the fill shows only faintly.
        setShaderFactory(new ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                MethodBeat.i(94449);

                LinearGradient linearGradient = new LinearGradient(
                        0,
                        0,
                        width,
                        height,
                        new int[]{
                                rawGradient ? color : withAlpha(color),
                                rawGradient ? gradientColor : withAlpha(gradientColor)
                        },
                        null, Shader.TileMode.REPEAT
                );

                MethodBeat.o(94449);

                return linearGradient;
            }
        });
        MethodBeat.o(94892);
    }

    /**
     * Scales each RGB channel by 0.9, truncating, and returns an opaque color; the input alpha is
     * dropped. 0x88 (136) becomes 122.
     */
    private int darken(int color) {
        MethodBeat.i(94893);

        float FACTOR = 0.9f;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int darker = Color.rgb((int) (red * FACTOR),
                (int) (green * FACTOR),
                (int) (blue * FACTOR));

        MethodBeat.o(94893);

        return darker;
    }

    /**
     * Keeps RGB and replaces alpha with 20, about 8% opacity.
     */
    private int withAlpha(int color) {
        MethodBeat.i(94894);

        int alpha = 20;
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int lightColor = Color.argb(alpha, red, green, blue);

        MethodBeat.o(94894);

        return lightColor;
    }

    @Override
    public void draw(Canvas canvas) {
        MethodBeat.i(94895);
        // Drawing order: the fill shape first, then the border, then the text on top.
        super.draw(canvas);
        Rect bounds = getBounds();
        if (strokeWidth > 0) {
            drawBorder(canvas);
        }
        int count = canvas.save();
        // Text coordinates below are relative to the top-left corner of the bounds.
        canvas.translate(bounds.left, bounds.top);

        // text
        int width = this.intrinsicWidth < 0 ? bounds.width() : this.intrinsicWidth;
        int height = this.intrinsicHeight < 0 ? bounds.height() : this.intrinsicHeight;
        // The automatic size is half the shorter side: 100x80 gives 40 px.
        int fontSize = this.textSize < 0 ? (Math.min(width, height) / 2) : this.textSize;
        textPaint.setTextSize(fontSize);
        // ascent is negative, so subtracting the mean of descent and ascent centers the glyphs
        // vertically on height / 2.
        canvas.drawText(text, width / 2, height / 2 - ((textPaint.descent() + textPaint.ascent()) / 2), textPaint);

        // overlay
        drawOverlay(canvas);
        canvas.restoreToCount(count);
        MethodBeat.o(94895);
    }

    private void drawBorder(Canvas canvas) {
        MethodBeat.i(94896);
        RectF rect = new RectF(getBounds());
        // Insetting by half the stroke keeps the whole stroke inside the bounds. The halving is
        // integer division, so a width of 3 insets by 1.
        rect.inset(strokeWidth / 2, strokeWidth / 2);
        // The outline follows the builder's shape. Any other RectShape falls back to a plain
        // rectangle.
        if (shape instanceof OvalShape) {
            canvas.drawOval(rect, strokePaint);
        } else if (shape instanceof RoundRectShape) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint);
        } else {
            canvas.drawRect(rect, strokePaint);
        }
        MethodBeat.o(94896);
    }

    @Override
    public void setAlpha(int alpha) {
        MethodBeat.i(94897);
        // Only the text paint changes; the fill and the border keep their alpha.
        textPaint.setAlpha(alpha);
        MethodBeat.o(94897);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        MethodBeat.i(94898);
        textPaint.setColorFilter(cf);
        MethodBeat.o(94898);
    }

    @Override
    public int getOpacity() {
        // Always translucent, since the gradient stops may carry partial alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    /**
     * Pick a shape, or call configure and then toShapeStep, and finish with build.
     */
    public static ShapeStep builder() {
        MethodBeat.i(94899);
        Builder builder = new Builder();
        MethodBeat.o(94899);
        return builder;
    }

    /**
     * Hook for drawing over the text; currently draws nothing
     */
    private void drawOverlay(Canvas canvas) {
    }

    // -- builder

    public interface ConfigStep {

        ConfigStep width(int width);

        ConfigStep height(int height);

        ConfigStep strokeWidth(int width);

        ConfigStep useSingleColor();

        ConfigStep bold();

        ConfigStep fontSize(int size);

        ShapeStep toShapeStep();
    }

    public interface ShapeStep {

        AvatarDrawableBuilder rectangle();

        AvatarDrawableBuilder oval();

        AvatarDrawableBuilder roundRect(int radiusPx);

        ConfigStep configure();
    }

    public interface AvatarDrawableBuilder {

        AvatarDrawable build(String text, int color, int gradientColor);
    }

    public static class Builder implements AvatarDrawableBuilder, ConfigStep, ShapeStep {

        private boolean singleColor = false;
        private String text = "";
        private int gradientColor;
        private int color = 0xff888888; // default : grey
        public int textColor = Color.WHITE; // default : white
        private int strokeWidth = 0;
        /**
         * -1 means the size is taken from the bounds.
         */
        private int width = -1; // dimensions in px, not dp
        private int height = -1;
        private RectShape shape = new RectShape(); // shape
        private Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
        /**
         * -1 means the text size is derived from the bounds.
         */
        private int textSize = -1; // text size in px, not dp
        public float cornerRadius; // round rect radius in px, not dp
        private boolean bold = false;
        private boolean upperCaseText = false;
        private boolean useTextColor = false;
        private boolean rawGradient = false;

        private Builder() {
            MethodBeat.i(94439);
            MethodBeat.o(94439);
        }

        // -- ConfigStep

        public ConfigStep width(int width) {
            this.width = width;
            return this;
        }

        public ConfigStep height(int height) {
            this.height = height;
            return this;
        }

        public ConfigStep strokeWidth(int width) {
            this.strokeWidth = width;
            return this;
        }

        public ConfigStep useSingleColor() {
            this.singleColor = true;
            return this;
        }

        /**
         * Draws the text in bold.
         */
        public ConfigStep bold() {
            this.bold = true;
            return this;
        }

        /**
         * Text size in px; without it the size is derived from the bounds.
         */
        public ConfigStep fontSize(int size) {
            this.textSize = size;
            return this;
        }

        // -- ShapeStep

        public AvatarDrawableBuilder rectangle() {
            MethodBeat.i(94440);
            shape = new RectShape();
            MethodBeat.o(94440);
            return this;
        }

        public AvatarDrawableBuilder oval() {
            MethodBeat.i(94441);
            shape = new OvalShape();
            MethodBeat.o(94441);
            return this;
        }

        /**
         * The eight values are the x and y radii of the four corners, all equal.
         */
        public AvatarDrawableBuilder roundRect(int radius) {
            MethodBeat.i(94442);
            this.cornerRadius = radius;
            float[] radii = {radius, radius, radius, radius, radius, radius, radius, radius};
            shape = new RoundRectShape(radii, null, null);
            MethodBeat.o(94442);
            return this;
        }

        // -- AvatarDrawableBuilder

        @Override
        public AvatarDrawable build(String styleText, int styleColor, int styleGradientColor) {
            MethodBeat.i(94443);
            this.color = styleColor;
            this.text = styleText;
            this.gradientColor = styleGradientColor;
            AvatarDrawable avatarDrawable = new AvatarDrawable(this);
            MethodBeat.o(94443);
            return avatarDrawable;
        }

        public ConfigStep configure() {
            return this;
        }

        public ShapeStep toShapeStep() {
            return this;
        }
    }
}
