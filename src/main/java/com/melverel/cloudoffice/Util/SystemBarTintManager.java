/*
 * Stores a status bar colour and an enabled flag, and both setters re-apply them, so they can be
 * called in any order. While tinting is disabled nothing changes. Once it is enabled, the stored
 * colour, transparent by default, is applied.
 */
package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;

/**
 * 状态栏着色：5.0 及以上直接设置窗口的状态栏颜色；内容延伸到半透明状态栏下时，
 * 根布局（滑动返回布局）的背景色透出作为状态栏的颜色。
 */
public class SystemBarTintManager {

    private final Activity activity;
    private final ViewGroup content;
    private boolean statusBarTintEnabled;
    private int statusBarTintColor = Color.TRANSPARENT;

    public SystemBarTintManager(Activity activity, ViewGroup content) {
        this.activity = activity;
        this.content = content;
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
        applyTint();
    }

    public void setStatusBarTintColor(int color) {
        statusBarTintColor = color;
        applyTint();
    }

    private void applyTint() {
        if (!statusBarTintEnabled) {
            return;
        }
        // On 5.0 and later the window's status bar takes the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(statusBarTintColor);
        }
        // Runs on every version, so the colour also shows through a translucent status bar laid
        // over the content.
        content.setBackgroundColor(statusBarTintColor);
    }
}
