package com.melverel.cloudoffice.UI.diary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ViewPager that pages vertically by swapping touch axes and re-placing pages.
 */
public class VetricalViewpage extends ViewPager {
    public VetricalViewpage(Context context) {
        super(context);
        MethodBeat.i(88914);
        init();
        MethodBeat.o(88914);
    }

    public VetricalViewpage(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(88915);
        init();
        MethodBeat.o(88915);
    }

    private void init() {
        MethodBeat.i(88916);
        // The majority of the magic happens here
        setPageTransformer(true, new VerticalPageTransformer());
        // The easiest way to get rid of the overscroll drawing that happens on the left and right
        setOverScrollMode(OVER_SCROLL_NEVER);
        MethodBeat.o(88916);
    }

    /**
     * Swaps the X and Y coordinates of your touch event.
     */
    private MotionEvent swapAxes(MotionEvent ev) {
        MethodBeat.i(88917);
        float width = getWidth();
        float height = getHeight();

        // Scales each axis to the other's size. With width 400 and height 800, touch (50, 600)
        // becomes (300, 100), and a second swap restores it. A zero width or height gives Infinity
        // or NaN.
        float swappedX = (ev.getY() / height) * width;
        float swappedY = (ev.getX() / width) * height;
        // Changes the caller's event in place instead of copying it.
        ev.setLocation(swappedX, swappedY);
        MethodBeat.o(88917);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(88918);
        boolean intercepted = super.onInterceptTouchEvent(swapAxes(ev));
        // return touch coordinates to original reference frame for any child views
        swapAxes(ev);
        MethodBeat.o(88918);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(88919);
        // Unlike interception, the event is not swapped back here.
        boolean onTouch = super.onTouchEvent(swapAxes(ev));
        MethodBeat.o(88919);
        return onTouch;
    }

    private class VerticalPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View view, float position) {
            MethodBeat.i(88806);

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);

                // Counteract the default swipe
                // Do not allow the views to overlap
                view.setTranslationX(view.getWidth() * -position);
                // Set Y position to swipe in from top
                view.setTranslationY(position * view.getHeight());
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
            MethodBeat.o(88806);
        }
    }

}
