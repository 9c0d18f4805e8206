/*
 * Holds a long-press timer for one view; the caller drives it by passing each of the view's touch
 * events to onTouchEvent. A down posts the longPress runnable to run after timeout. Moving beyond
 * the system touch slop, lifting or cancelling removes it. If the runnable runs, it calls the
 * view's performLongClick.
 */
package com.melverel.cloudoffice.View;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 跟踪一个控件上的触摸：按住超过给定时长且未移出触摸范围时，触发该控件的长按。
 */
public class LongPressTracker {

    private final View view;
    private final long timeout;
    /**
     * The handler uses the main looper, so performLongClick runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private float downY;
    private final Runnable longPress = new Runnable() {
        @Override
        public void run() {
            view.performLongClick();
        }
    };

    public LongPressTracker(View view, long timeout) {
        this.view = view;
        this.timeout = timeout;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Removing the runnable first keeps only one pending long press for each new down.
                handler.removeCallbacks(longPress);
                handler.postDelayed(longPress, timeout);
                break;
            case MotionEvent.ACTION_MOVE:
                // Distance is measured from the down point on each axis separately; for example,
                // with a slop of 16 px, a 20 px sideways drift cancels the press.
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    handler.removeCallbacks(longPress);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                break;
            default:
                break;
        }
    }
}
