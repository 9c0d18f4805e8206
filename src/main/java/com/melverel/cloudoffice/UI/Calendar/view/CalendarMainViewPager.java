package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ViewPager that takes over a gesture once a move its children did not consume turns horizontal.
 */
public class CalendarMainViewPager extends ViewPager {

    float startX;
    float startY;
    boolean dragging = false;

    private int touchSlop = 5;
    public CalendarMainViewPager(Context context) {
        super(context);
        MethodBeat.i(45652);
        init(context);
        MethodBeat.o(45652);
    }

    public CalendarMainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(45653);
        init(context);
        MethodBeat.o(45653);
    }

    private void init(Context context) {
        MethodBeat.i(45654);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        MethodBeat.o(45654);
    }

    private boolean isHorizontalMove(float dx, float dy) {
        return dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(45655);
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN){
            dragging = false;
        }
        boolean b = super.onInterceptTouchEvent(ev);
        // Once dragging is latched, intercept even when ViewPager itself would not, so the rest of
        // the gesture goes to this pager.
        if(!b && dragging){
            b = true;
        }
        MethodBeat.o(45655);
        return b;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(45656);
        // super runs first, so b tells whether the move was consumed below before any state is
        // updated.
        boolean b = super.dispatchTouchEvent(ev);
        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only unconsumed moves can latch dragging. The flag is cleared on the next DOWN
                // or UP.
                if(!b) {
                    float dx = ev.getX() - startX;
                    float dy = ev.getY() - startY;
                    if(isHorizontalMove(Math.abs(dx), Math.abs(dy))){
                        dragging = true;
                    }
                }
                break;
        }
        MethodBeat.o(45656);
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(45657);
        boolean b = super.onTouchEvent(ev);
        MethodBeat.o(45657);
        return b;
    }
}
