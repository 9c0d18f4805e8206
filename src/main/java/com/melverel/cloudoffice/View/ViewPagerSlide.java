package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * 滑动控制的ViewPager
 *
 */
public class ViewPagerSlide extends ViewPager {
    /**
     * Drag paging is off by default; call setSlide(true) to enable it.
     */
    private boolean slide = false;

    public ViewPagerSlide(Context context) {
        super(context);
    }

    public ViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlide(boolean slide) {
        this.slide = slide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(95064);
        // While slide is false, touches are never intercepted, so child views keep every gesture.
        boolean reB = slide;
        if (slide) {
            reB = super.onInterceptTouchEvent(ev);
        }
        MethodBeat.o(95064);
        return reB;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slide && super.onTouchEvent(ev);
    }
}
