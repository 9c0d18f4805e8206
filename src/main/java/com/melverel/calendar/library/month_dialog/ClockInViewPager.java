/*
 * Horizontal month pager that also reports at most one vertical swipe per gesture. Both the
 * intercept path and the touch path feed trackVertical, so the swipe is seen whether a child page
 * or the pager handles the touch. Both methods still call super, so normal paging keeps working.
 */
package com.melverel.calendar.library.month_dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * 打卡日历的翻页器：左右翻页，另外把上下滑动报告给监听器（下滑展开整月，上滑收起为一周）。
 */
public class ClockInViewPager extends ViewPager {

    /** Told about a vertical swipe: true after a swipe down, false after a swipe up. */
    public interface OnScrollVerticalListener {
        void onScrollVertical(boolean visible);
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean reported;
    private OnScrollVerticalListener listener;

    public ClockInViewPager(Context context) {
        this(context, null);
    }

    public ClockInViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is in pixels for this device; smaller movements are not treated as swipes.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollVerticalListener(OnScrollVerticalListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackVertical(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackVertical(ev);
        return super.onTouchEvent(ev);
    }

    private void trackVertical(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Clearing the flag on each new finger down allows one report per gesture.
                reported = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // The move must pass the slop vertically and be more vertical than horizontal.
                // With a slop of 16, dx = 5 and dy = -30 reports false (a swipe up), while dx = 40
                // and dy = 30 reports nothing.
                if (!reported && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    reported = true;
                    if (listener != null) {
                        listener.onScrollVertical(dy > 0);
                    }
                }
                break;
            default:
                break;
        }
    }
}
