package com.melverel.cloudoffice.UI.Task.View;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 不把滑动交给子控件处理，避免与子 Fragment 中的滑动控件冲突
 */
public class OfficeMainViewPager extends ViewPager {
    /**
     * Reporting that no child can scroll lets the pager handle horizontal drags itself.
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }

    protected OfficeMainViewPager() {
        super(null);
    }
}
