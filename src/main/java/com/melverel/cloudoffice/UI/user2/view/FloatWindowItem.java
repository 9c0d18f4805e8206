/*
 * Base for one circle of the plum icon. The owner sets x and y, then draw fills a circle coloured
 * by the model's type. When the subclass's text scale is above zero, draw also centres the title's
 * first character in white.
 */
package com.melverel.cloudoffice.UI.user2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;

/**
 * 梅花浮窗里的一个条目：位置由 FloatWindowPlumIconView 排好，自己按悬浮窗类型画圆形图标
 */
public abstract class FloatWindowItem {

    /** 各类型悬浮窗的底色，按 type 取模 */
    private static final int[] TYPE_COLORS = {
            0xFFFF8A00, 0xFF4A90E2, 0xFF50B86C, 0xFFE95C5C, 0xFF8E6FE0, 0xFF35B7C4, 0xFFF5A623, 0xFF7B8C9E,
            0xFF2F7BEE, 0xFFEE6A2F
    };

    /**
     * Top-left corner of the circle's bounding square, in canvas pixels.
     */
    public int x;
    public int y;
    protected final FloatWindowModel model;

    public FloatWindowItem(FloatWindowModel model) {
        this.model = model;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    protected int getColor() {
        // abs keeps negative types off negative indexes, and a null model takes the first colour.
        // Example: type 12 picks index 2.
        int type = model == null ? 0 : Math.abs(model.getType());
        return TYPE_COLORS[type % TYPE_COLORS.length];
    }

    /** 标题的首字，没有标题时为空串 */
    protected String getLabel() {
        String title = model == null ? null : model.getTitle();
        return TextUtils.isEmpty(title) ? "" : title.substring(0, 1);
    }

    /**
     * 在 (x, y) 处画直径为 size 的条目
     */
    public void draw(Context context, Canvas canvas, Paint paint, int size) {
        paint.setColor(getColor());
        // A 0 to 360 sweep covers the whole circle inscribed in the square.
        canvas.drawArc(new RectF(x, y, x + size, y + size), 0, 360, true, paint);
        String label = getLabel();
        // The paint is shared, so colour, alignment and size stay changed for whatever draws next.
        if (label.length() > 0 && getTextScale() > 0) {
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(size * getTextScale());
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Ascent is negative and descent positive, so subtracting their mean centres the
            // glyphs. Example: y 0, size 100, ascent -40, descent 10 gives 50 + 15 = 65.
            float baseline = y + size / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(label, x + size / 2f, baseline, paint);
        }
    }

    /** 文字高度与条目直径之比；0 表示不画文字 */
    protected abstract float getTextScale();
}
