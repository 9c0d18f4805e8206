package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 可以控制是否允许滑动的ViewPager
 */

public class SlideCtrlViewPager extends ViewPager {

    /**
     * Paging is on by default.
     */
    private boolean slideEnabled = true;

    public SlideCtrlViewPager(Context context) {
        super(context);
    }

    public SlideCtrlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(45706);
        // While disabled, no touch is intercepted, so children keep receiving every event.
        if (!slideEnabled){
            MethodBeat.o(45706);
            return false;
        }
        boolean b = super.onInterceptTouchEvent(ev);
        MethodBeat.o(45706);
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(45707);
        // Returning false also stops the pager from paging on touches that reach it directly.
        if (!slideEnabled){
            MethodBeat.o(45707);
            return false;
        }
        boolean b =  super.onTouchEvent(ev);
        MethodBeat.o(45707);
        return b;
    }

    /**
     * Takes effect from the next touch event.
     */
    public void setCanSlide(boolean enable){
        this.slideEnabled = enable;
    }
}
