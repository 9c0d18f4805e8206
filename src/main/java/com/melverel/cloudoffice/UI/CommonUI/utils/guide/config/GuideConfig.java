/*
 * Fluent description of one guide step, consumed by GuidePage. It holds an ordered list of
 * highlight holes, a tip layout with the ids inside it that advance the guide, and whether tapping
 * the mask also advances.
 */
package com.melverel.cloudoffice.UI.CommonUI.utils.guide.config;

import android.view.View;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导的一页：要高亮的控件、盖在蒙层上的提示布局及其中关闭引导的控件 id
 */
public class GuideConfig {
    /**
     * Drawn in insertion order; getHighlights returns this list itself, not a copy.
     */
    private final List<GuideHighlightOptions> highlights = new ArrayList<>();
    /**
     * 0 means no tip layout, because GuidePage inflates only a nonzero id.
     */
    private int layoutRes;
    /**
     * Empty by default, so without setLayoutRes no control in the tip advances the step.
     */
    private int[] clickIds = new int[0];
    private boolean cancelable = true;

    public static GuideConfig create() {
        return new GuideConfig();
    }

    /**
     * @param round   圆角半径（px）
     * @param padding 高亮区域向外扩的距离（px），负值向内收
     */
    public GuideConfig addHighlight(View view, GuideHighlightOptions.GuideShapeKind shapeKind, int round, int padding) {
        highlights.add(GuideHighlightOptions.of(view).setShapeKind(shapeKind).setRound(round).setPadding(padding));
        return this;
    }

    /**
     * @param clickIds 布局中点击后进入下一页（或结束引导）的控件 id
     */
    public GuideConfig setLayoutRes(@LayoutRes int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        // Keeps the varargs array as given; calling with no ids stores an empty array.
        this.clickIds = clickIds;
        return this;
    }

    /**
     * 为 true 时点击蒙层任意处即进入下一页
     */
    public GuideConfig setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public List<GuideHighlightOptions> getHighlights() {
        return highlights;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public int[] getClickIds() {
        return clickIds;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
