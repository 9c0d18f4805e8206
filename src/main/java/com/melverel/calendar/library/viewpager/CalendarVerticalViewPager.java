package com.melverel.calendar.library.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import me.kaelaela.verticalviewpager.VerticalViewPager;

/**
 * Vertical pager whose pages never let child views claim a drag first, so every scroll gesture
 * pages the calendar.
 */
public class CalendarVerticalViewPager extends VerticalViewPager {

    public CalendarVerticalViewPager(Context context) {
        super(context);
    }

    public CalendarVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // child views never take over the scroll gesture
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }
}
