package com.melverel.cloudoffice.UI.recruit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * When noScroll is true, swipes are neither handled nor intercepted, so children still get the
 * touches. setCurrentItem still changes pages.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        MethodBeat.i(41115);
        super.scrollTo(x, y);
        MethodBeat.o(41115);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(41116);
        if (noScroll) {
            MethodBeat.o(41116);
            return false;
        }
        boolean b = super.onTouchEvent(ev);
        MethodBeat.o(41116);
        return b;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(41117);
        if (noScroll) {
            MethodBeat.o(41117);
            return false;
        }
        boolean b = super.onInterceptTouchEvent(ev);
        MethodBeat.o(41117);
        return b;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        MethodBeat.i(41118);
        super.setCurrentItem(item, smoothScroll);
        MethodBeat.o(41118);
    }

    @Override
    public void setCurrentItem(int item) {
        MethodBeat.i(41119);
        super.setCurrentItem(item);
        MethodBeat.o(41119);
    }
}
