/*
 * Horizontal swipe state for a list row. Touch events feed offset through moveTo, which clamps it
 * and shifts the content child. open() and close() snap to the ends and fire the callback only
 * when opened flips. Interception claims a gesture once it turns horizontal, and onTouchEvent then
 * tracks the finger and, on release, snaps to the nearer end.
 */
package com.melverel.cloudoffice.UI.CommonUI.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Row that slides its content left to show a menu behind it: the first child is the menu (laid on
 * the right), the last child is the content. A left drag opens it, a right drag closes it; with
 * swiping off, only open()/close() move it. The callback hears each change of state.
 */
public class RecruitSwipeMenuLayout extends FrameLayout {

    public interface SwipeMenuCallback {
        void onOpen();

        void onClose();
    }

    private SwipeMenuCallback callBack;
    private boolean swipeEnable = true;
    private boolean opened;
    /**
     * How far the content is shifted left, kept between 0 and the menu width by moveTo.
     */
    private int offset;
    private float downX;
    private float downY;
    /**
     * Set once a horizontal drag has begun; on release only a drag snaps the row, and a plain tap
     * falls through to the default handling.
     */
    private boolean dragging;
    private final int touchSlop;

    public RecruitSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public RecruitSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecruitSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallBack(SwipeMenuCallback callBack) {
        this.callBack = callBack;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /**
     * With fewer than two children there is no menu, so the menu width is 0 and the row cannot
     * move.
     */
    private View getMenuView() {
        return getChildCount() >= 2 ? getChildAt(0) : null;
    }

    private View getContentView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getWidth();
    }

    private void moveTo(int distance) {
        // Clamps to the menu's range: with a 200 px menu, 250 becomes 200 and -30 becomes 0. Only
        // the content child moves; the menu stays under it.
        offset = Math.max(0, Math.min(getMenuWidth(), distance));
        View content = getContentView();
        if (content != null) {
            content.setTranslationX(-offset);
        }
    }

    public void open() {
        moveTo(getMenuWidth());
        // Callbacks fire only on a change of state; calling open() while already open just resets
        // the position.
        if (!opened) {
            opened = true;
            if (callBack != null) {
                callBack.onOpen();
            }
        }
    }

    public void close() {
        moveTo(0);
        if (opened) {
            opened = false;
            if (callBack != null) {
                callBack.onClose();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Claims the gesture only after it passes the touch slop and is more horizontal
                // than vertical, so vertical scrolling of a parent list still works; the parent is
                // then told not to intercept the rest.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on DOWN keeps the later events of a gesture that no child
                // consumed.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Measures from where the drag began, and after interception downX is still the
                // value from the intercepted DOWN. Example: open with a 200 px menu, a drag 80 px
                // to the right gives moveTo(200 - 80) = 120.
                int start = opened ? getMenuWidth() : 0;
                moveTo(start + (int) (downX - ev.getX()));
                dragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Snaps to the nearer end: 120 against half of 200 (100) opens, while exactly
                    // half closes.
                    if (offset > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
