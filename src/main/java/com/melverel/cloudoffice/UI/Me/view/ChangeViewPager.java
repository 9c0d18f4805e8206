package com.melverel.cloudoffice.UI.Me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

public class ChangeViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping is disabled until setScanScroll(true) is called.
     */
    private boolean scanScrollEnabled;

    public void setScanScroll(boolean scanScroll) {
        this.scanScrollEnabled = scanScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        MethodBeat.i(78034);
        super.scrollTo(x, y);
        MethodBeat.o(78034);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(78035);
        // When scrolling is off the event is not consumed, so touches pass through to views
        // behind.
        boolean result = scanScrollEnabled ? super.onTouchEvent(event) : scanScrollEnabled;
        MethodBeat.o(78035);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        MethodBeat.i(78036);
        // Returning false while disabled keeps swipes from being stolen from child views.
        boolean result = scanScrollEnabled ? super.onInterceptTouchEvent(event) : scanScrollEnabled;
        MethodBeat.o(78036);
        return result;
    }

    protected ChangeViewPager() {
        super(null);
    }

    public ChangeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
