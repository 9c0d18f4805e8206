package com.melverel.cloudoffice.UI.CommonUI.utils.guide.config;

import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.LayoutRes;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback.ClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手导航构建者
 */

public class GuideBuilder {
    //高亮接口选项数组
    private List<GuideHighlightOptions> items = new ArrayList<>();
    //是否只显示一次
    private boolean showOnce = true;
    //偏移值
    private int offset;
    //布局资源id
    private int layoutRes;
    //子控件id数组
    private int[] layoutIds;
    //点击监听
    private ClickListener listener;
    //进入动画
    private Animation enterAnimation;
    //离开动画
    private Animation exitAnimation;

    public GuideBuilder() {

    }

    public static GuideBuilder create() {
        return new GuideBuilder();
    }

    /**
     * Wraps the view in highlight options with the given shape and size and appends it. Items keep
     * insertion order, and adding the same view twice keeps both entries.
     */
    public GuideBuilder addItem(View view, GuideHighlightOptions.GuideShapeKind guideShapeKind, int width, int height) {
        items.add(GuideHighlightOptions.of(view).setShapeKind(guideShapeKind).setWidth(width).setHeight(height));
        return this;
    }



    /**
     * 设置提示控件布局
     *
     * @param layoutRes 布局资源id
     * @param layoutIds 子控件id数组
     */
    public GuideBuilder setLayout(@LayoutRes int layoutRes, int... layoutIds) {
        // The id array is stored as passed, not copied. Calling with no ids stores an empty array.
        this.layoutRes = layoutRes;
        this.layoutIds = layoutIds;
        return this;
    }

    /**
     * 设置 只显示一次，默认是true
     */
    public GuideBuilder setShowOnce(boolean showOnce) {
        this.showOnce = showOnce;
        return this;
    }

    /**
     * True unless setShowOnce(false) was called.
     */
    public boolean isShowOnce() {
        return showOnce;
    }

    /**
     * Returns the live list, so changes made by the caller also change this builder.
     */
    public List<GuideHighlightOptions> getItems() {
        return items;
    }

    public int getOffset() {
        return offset;
    }

    /**
     * Zero until setLayout is called.
     */
    public int getLayoutRes() {
        return layoutRes;
    }

    /**
     * Null until setLayout is called.
     */
    public int[] getLayoutIds() {
        return layoutIds;
    }

    public ClickListener getListener() {
        return listener;
    }

    public Animation getEnterAnimation() {
        return enterAnimation;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
