/*
 * Base activity that builds a SwipeBackLayout in onCreate and attaches it in onPostCreate, after
 * the subclass has set its content. It also offers the pixel heights of the status bar and of the
 * theme's action bar.
 */
package com.melverel.cloudoffice.Base;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * 页面基类：持有滑动返回布局，提供状态栏与标题栏高度
 */
public abstract class AbsStatusBarActivity extends AppCompatActivity {

    private SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The getParent check keeps a later onPostCreate from attaching the same layout twice.
        if (swipeBackLayout != null && swipeBackLayout.getParent() == null) {
            swipeBackLayout.attachToActivity(this);
        }
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /**
     * 状态栏高度（像素），取不到时为 0
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Resources.getSystem needs no context; getIdentifier returns 0 when the framework has no
        // such dimen.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    /**
     * 标题栏高度（像素），取主题的 actionBarSize
     */
    public static int getToolBarHeight() {
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        // Before the application instance exists, there is no theme to read, so the height is 0.
        if (app == null) {
            return 0;
        }
        TypedValue value = new TypedValue();
        if (app.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            // Converts the theme dimension to pixels; for example, 56dp at density 3 gives 168.
            return TypedValue.complexToDimensionPixelSize(value.data, app.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
