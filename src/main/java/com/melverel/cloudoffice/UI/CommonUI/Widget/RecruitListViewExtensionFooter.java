package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Footer list that decides the direction once per gesture. A mostly vertical move past the touch
 * slop keeps scrolling, and a downward one also enables the swipe parent. A mostly horizontal
 * first move past the slop blocks this list's own touch handling.
 */
public class RecruitListViewExtensionFooter extends ListViewExtensionFooter {

    boolean isHandled;
    int deltaX;
    int deltaY;
    int downX;
    int downY;
    private int touchSlop;
    ViewGroup swipeParent;
    boolean allowScroll;

    public RecruitListViewExtensionFooter(Context context) {
        super(context);
    }

    public RecruitListViewExtensionFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this constructor reads the touch slop. With the other two it stays 0, so any
     * vertical-dominant move counts.
     */
    public RecruitListViewExtensionFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MethodBeat.i(73001);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        MethodBeat.o(73001);
    }

    public void setSwipeParent(ViewGroup swipeParent) {
        MethodBeat.i(73002);
        this.swipeParent = swipeParent;
        // The swipe parent starts disabled and is only enabled by a qualifying downward drag.
        swipeParent.setEnabled(false);
        MethodBeat.o(73002);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(73003);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: scrolling is allowed until the first decision is
                // made.
                isHandled = false;
                allowScroll = true;
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isHandled = false;
                if (null != swipeParent) {
                    // The parent is disabled again at the end of every gesture, so the next one
                    // has to earn it.
                    swipeParent.setEnabled(false);
                }

                break;

            case MotionEvent.ACTION_MOVE:
                deltaX = (int) (ev.getX() - downX);
                deltaY = (int) (ev.getY() - downY);
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                    // isHandled locks in the first decision, so later moves in the same gesture
                    // cannot flip it.
                    if (getParent() != null && !isHandled) {
                        isHandled = true;
                        allowScroll = true;
                        // only a downward swipe enables the swipe parent
                        if (deltaY > 0) {
                            if (null != swipeParent) {
                                swipeParent.setEnabled(true);
                            }
                        }
                    }
                } else {
                    // A mostly horizontal first move past the touch slop also locks the gesture,
                    // turning off scrolling for its rest.
                    if (getParent() != null && !isHandled && Math.abs(deltaX) > touchSlop) {
                        isHandled = true;
                        allowScroll = false;
                        if (null != swipeParent) {
                            swipeParent.setEnabled(false);
                        }
                    }
                }
                break;
        }
        // The event is always passed on. The allowScroll flag is enforced in onInterceptTouchEvent
        // and onTouchEvent.
        boolean ret = super.dispatchTouchEvent(ev);
        MethodBeat.o(73003);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(73004);
        // Returns false, so this list neither steals nor consumes the gesture.
        if (!allowScroll) {
            boolean ret = allowScroll;
            MethodBeat.o(73004);
            return ret;
        }
        boolean ret = super.onInterceptTouchEvent(ev);
        MethodBeat.o(73004);
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(73005);
        if (!allowScroll) {
            boolean ret = allowScroll;
            MethodBeat.o(73005);
            return ret;
        }
        boolean ret = super.onTouchEvent(ev);
        MethodBeat.o(73005);
        return ret;
    }
}
