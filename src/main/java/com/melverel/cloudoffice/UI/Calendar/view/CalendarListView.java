package com.melverel.cloudoffice.UI.Calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * ListView that stops handling a move once the gesture turns horizontal, or once the finger pulls
 * down while the list is already at its top. Such moves are left to the views around it.
 */
public class CalendarListView extends ListView {

    float startY;
    float startX;
    boolean intercepted;

    private int touchSlop = 5;

    public CalendarListView(Context context) {
        super(context);
        MethodBeat.i(45658);
        init(context);
        MethodBeat.o(45658);
    }

    public CalendarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(45659);
        init(context);
        MethodBeat.o(45659);
    }

    public CalendarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(45660);
        init(context);
        MethodBeat.o(45660);
    }

    private void init(Context context) {
        MethodBeat.i(45661);
        // Half the system touch slop makes these gestures easier to trigger, e.g. a scaled slop of
        // 16 px gives 8. The initial 5 is always replaced, since every constructor calls init.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() / 2;
        MethodBeat.o(45661);
    }

    private boolean isHorizontalMove(float dx, float dy) {
        // A move counts as horizontal only when the X distance passes the slop and exceeds the Y
        // distance. A 45-degree drag (dx == dy) stays vertical.
        return dx > touchSlop && dx > dy;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(45662);
        boolean b = super.onInterceptTouchEvent(ev);
        MethodBeat.o(45662);
        return b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(45663);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (isHorizontalMove(Math.abs(ev.getX() - startX), Math.abs(dy))) {
                    intercepted = true;
                    MethodBeat.o(45663);
                    return false;
                }
                // Only a downward drag counts here; upward drags still scroll the list.
                if (dy > touchSlop && isAtTop()) {
                    intercepted = true;
                    MethodBeat.o(45663);
                    return false;
                }
                break;
            default:
                break;
        }
        boolean b = super.onTouchEvent(ev);
        MethodBeat.o(45663);
        return b;
    }

    /**
     * Runs before onTouchEvent and applies the same checks. Returning false skips ListView
     * entirely for that move.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(45664);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                if (isHorizontalMove(Math.abs(ev.getX() - startX), Math.abs(dy))) {
                    intercepted = true;
                    MethodBeat.o(45664);
                    return false;
                }
                if (dy > touchSlop && isAtTop()) {
                    intercepted = true;
                    MethodBeat.o(45664);
                    return false;
                }
                break;
            default:
                break;

        }
        boolean b = super.dispatchTouchEvent(ev);
        MethodBeat.o(45664);
        return b;
    }

    @Override
    public boolean canScrollList(int direction) {
        MethodBeat.i(45665);
        boolean b = super.canScrollList(direction);
        MethodBeat.o(45665);
        return b;
    }

    /**
     * Only the first attached child is checked. Returns true when there are no children or when
     * that child is the first item and its top is not above the list's top edge.
     */
    protected boolean isAtTop() {
        MethodBeat.i(45666);
        if (getChildCount() > 0 && (getFirstVisiblePosition() > 0 || getChildAt(0).getTop() < 0)) {
            MethodBeat.o(45666);
            return false;
        } else {
            MethodBeat.o(45666);
            return true;
        }

    }


}
