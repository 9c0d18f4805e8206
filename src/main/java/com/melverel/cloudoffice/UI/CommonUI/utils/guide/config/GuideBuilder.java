package com.melverel.cloudoffice.UI.CommonUI.utils.guide.config;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

import androidx.annotation.LayoutRes;

import com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback.ClickListener;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.callback.GuideCallback;
import com.melverel.cloudoffice.UI.CommonUI.utils.guide.core.GuideController;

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

    //引导所在的页面
    private Activity activity;
    //引导的标识，记录是否显示过
    private String label;
    //引导页
    private final List<GuideConfig> pages = new ArrayList<>();
    //显示回调
    private GuideCallback callback;

    public static GuideBuilder with(Activity activity) {
        GuideBuilder builder = new GuideBuilder();
        builder.activity = activity;
        return builder;
    }

    public static GuideBuilder with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public GuideBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * 为 true 时每次都显示（即不是只显示一次）
     */
    public GuideBuilder setAlwaysShow(boolean alwaysShow) {
        this.showOnce = !alwaysShow;
        return this;
    }

    public GuideBuilder addPage(GuideConfig page) {
        pages.add(page);
        return this;
    }

    public GuideBuilder setCallback(GuideCallback callback) {
        this.callback = callback;
        return this;
    }

    public GuideController build() {
        return new GuideController(activity, label, !showOnce, pages, callback);
    }

    public GuideController show() {
        GuideController controller = build();
        controller.show();
        return controller;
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
