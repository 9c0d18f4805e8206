package com.melverel.calendar.library.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Plain ViewPager; sameMonth and todayPosition are stored by their setters but nothing here reads
 * them.
 */
public class CalendarViewPager extends ViewPager {

    private boolean sameMonth = false;
    private int todayPosition = 0;

    public CalendarViewPager(Context context) {
        super(context);
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
    }

    public void setSameMonth(boolean sameMonth) {
        this.sameMonth = sameMonth;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Keeps the default rule, so horizontally scrollable children get the drag before the
        // pager does.
        return super.canScroll(v, checkV, dx, x, y);
    }
}
