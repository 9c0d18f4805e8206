package com.melverel.cloudoffice.UI.Message.entity;

import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Tells a single tap from a double tap using a 500 ms window that starts at the first ACTION_DOWN.
 */
public abstract class DoubleTapTouchListener implements View.OnTouchListener {
    private long firstTapTime;
    private long secondTapTime;
    private int tapCount;
    CountDownTimer timer;

    public abstract void onSingleTap();

    public abstract void onDoubleTap();

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the view still gets it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.tapCount++;
            if (this.tapCount == 1) {
                this.firstTapTime = System.currentTimeMillis();
                this.timer = new CountDownTimer(500L, 10L) {
                    public void onTick(long j) {
                    }

                    public void onFinish() {
                        MethodBeat.i(56583);
                        // The single tap fires only if no second tap came within 500 ms.
                        if (DoubleTapTouchListener.this.tapCount == 1) {
                            DoubleTapTouchListener.this.onSingleTap();
                            DoubleTapTouchListener.this.tapCount = 0;
                            DoubleTapTouchListener.this.firstTapTime = 0;
                            DoubleTapTouchListener.this.secondTapTime = 0;
                        }
                        MethodBeat.o(56583);
                    }
                };
                this.timer.start();
            } else {
                if (this.tapCount == 2) {
                    this.secondTapTime = System.currentTimeMillis();
                    // A second tap that arrives after 500 ms is ignored rather than turned into a
                    // new first tap. Example: taps at 0 and 520 ms give no double tap, and the
                    // count resets.
                    if (this.secondTapTime - this.firstTapTime < 500) {
                        onDoubleTap();
                    }
                    this.tapCount = 0;
                    this.firstTapTime = 0;
                    this.secondTapTime = 0;
                    // Cancelling the timer stops a late single-tap callback after the pair.
                    this.timer.cancel();
                }
            }
            return false;
        }
        return false;
    }
}
