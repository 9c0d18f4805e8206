package com.melverel.cloudoffice.plugin.emotion.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A view pager that can turn on or off the scroll effect
 *
 */
public class OnOffViewPager extends ViewPager {

    // whether to scroll
    public boolean isScrollEnabled = true;
    /**
     * Off by default, so a nested ViewPager is not treated as scrollable.
     */
    private boolean scanScrollEnabled = false;

    public OnOffViewPager(Context context) {
        super(context);
    }

    public OnOffViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScrollEnabled) {
            // With scrolling on, touches are still ignored while on page 0 with no children. With
            // scrolling off, touches are never consumed or intercepted.
            return (getCurrentItem() == 0 && getChildCount() == 0)?false:super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScrollEnabled) {
            return (getCurrentItem() == 0 && getChildCount() == 0)?false:super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    //对外设置是否允许左右滑
    public void setScanScroll(boolean isCanScroll) {
        scanScrollEnabled = isCanScroll;
    }

    //viewPage重写canScroll方法实现flag控制
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Any nested ViewPager passed in, other than this one, reports
        // scanScrollEnabled instead of its real scroll state. True lets a child claim the
        // horizontal drag.
        if (v != this && v instanceof ViewPager) {
            //如果是ViewPager，则由标志位决定能否滚动
            return scanScrollEnabled;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }
}
