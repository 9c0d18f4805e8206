package com.melverel.cloudoffice.UI.Message.entity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The msg text touch listener of the chat part: reports a single tap on a message text and the
 * release of the finger. The event is not consumed, so links and long presses still work.
 */
public abstract class MsgTextTouchListener implements View.OnTouchListener {

    private GestureDetector detector;

    public MsgTextTouchListener() {
    }

    public abstract void onSingleTap();

    public abstract void onRelease();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (detector == null) {
            detector = new GestureDetector(v.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    onSingleTap();
                    return true;
                }
            });
        }
        detector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            onRelease();
        }
        return false;
    }
}
