/*
 * One hole in the guide mask, built fluently from a view. getRect resolves it at draw time from
 * the view's rect relative to the parent, optionally overriding width and height and then growing
 * every side by padding. GuidePage picks the drawing call by shape kind.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.config;

import android.graphics.RectF;
import android.view.View;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.ViewUtils;

/**
 * 一个高亮区域：高亮的控件、形状、圆角、内边距；宽高大于 0 时取代控件自身的宽高
 */
public class GuideHighlightOptions {

    public enum GuideShapeKind {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final View view;
    /**
     * Rectangle unless set; GuidePage reads round only for ROUND_RECTANGLE.
     */
    private GuideShapeKind shapeKind = GuideShapeKind.RECTANGLE;
    private int round;
    private int padding;
    /**
     * 0 or less keeps the view's own width, and a positive value fixes the width from the left
     * edge; height works the same from the top.
     */
    private int width;
    private int height;

    private GuideHighlightOptions(View view) {
        this.view = view;
    }

    public static GuideHighlightOptions of(View view) {
        return new GuideHighlightOptions(view);
    }

    public GuideHighlightOptions setShapeKind(GuideShapeKind shapeKind) {
        this.shapeKind = shapeKind;
        return this;
    }

    public GuideHighlightOptions setRound(int round) {
        this.round = round;
        return this;
    }

    public GuideHighlightOptions setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public GuideHighlightOptions setWidth(int width) {
        this.width = width;
        return this;
    }

    public GuideHighlightOptions setHeight(int height) {
        this.height = height;
        return this;
    }

    public View getView() {
        return view;
    }

    public GuideShapeKind getShapeKind() {
        return shapeKind;
    }

    public int getRound() {
        return round;
    }

    /**
     * 高亮区域在 parent 中的位置，四边各向外扩 padding（负值向内收）
     */
    public RectF getRect(View parent) {
        android.graphics.Rect rect = ViewUtils.getRelativeRect(parent, view);
        if (width > 0) {
            rect.right = rect.left + width;
        }
        if (height > 0) {
            rect.bottom = rect.top + height;
        }
        // Example: view rect (10, 20, 110, 70) with width 50 and padding 8: right becomes 60, then
        // the result is (2, 12, 68, 78). Padding -8 would shrink it to (18, 28, 52, 62).
        return new RectF(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
    }
}
