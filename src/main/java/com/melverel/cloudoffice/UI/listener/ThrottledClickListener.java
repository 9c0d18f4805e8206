package com.melverel.cloudoffice.UI.listener;

import android.view.View;

/**
 * 自定义的 OnClickListener：
 * 1. 记录上一次点击的时间。
 * 2. 在每次点击事件时，检查当前时间与上一次点击时间之间的间隔。
 * 3. 如果间隔小于设定的时间阈值（500ms），则触发 onThrottledClick 回调。
 * 4. 更新上一次点击的时间为当前时间。
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    // 记录上一次点击的时间
    private long lastClickTime = 0;

    /**
     * 当点击事件被触发时调用此方法。
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // 获取当前时间
        long currentTime = System.currentTimeMillis();

        // 检查当前时间与上一次点击时间之间的间隔是否小于时间阈值
        if (currentTime - lastClickTime < 500) {
            // 如果间隔小于阈值，触发 onThrottledClick 回调
            onThrottledClick(view);
        }

        // 更新上一次点击的时间为当前时间
        lastClickTime = currentTime;
    }

    /**
     * 抽象方法，两次点击的间隔小于时间阈值时被调用。
     *
     * @param view 被点击的视图
     */
    public abstract void onThrottledClick(View view);

}
