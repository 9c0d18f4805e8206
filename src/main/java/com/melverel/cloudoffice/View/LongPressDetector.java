package com.melverel.cloudoffice.View;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * @Describe长按事件检测器
 */
public class LongPressDetector {

    private Context context;
    private Vibrator vibrator;
    private int longPressTimeout;
    private float downX;
    private float downY;
    private boolean released;
    private boolean moved;
    private Runnable longPressRunnable;
    private View view;
    private OnLongClickListener longClickListener;
    private int pressCount;

    public LongPressDetector(View view, int longTimeout) {
        MethodBeat.i(92355);
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.context = view.getContext();
        this.view = view;

        // Zero or negative keeps the system long-press timeout.
        if (longTimeout > 0) longPressTimeout = longTimeout;
        init();
        MethodBeat.o(92355);
    }

    private void init() {
        MethodBeat.i(92356);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        longPressRunnable = () -> checkLongPress();
        MethodBeat.o(92356);
    }

    private void checkLongPress() {
        MethodBeat.i(92360);
        // only the runnable of the latest press triggers the long click
        if ((--pressCount) <= 0 && !released && !moved) {
            performLongClick();
        }
        MethodBeat.o(92360);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        MethodBeat.i(92357);
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                pressCount++;
                released = false;
                moved = false;
                postLongPress(longPressRunnable, longPressTimeout);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                released = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // Moving more than 20 pixels on either axis from the down point cancels the long
                // press. The flag stays set until the next down.
                if (!moved && (Math.abs(downX - x) > 20.0F || Math.abs(downY - y) > 20F))
                    moved = true;
                break;
        }

        MethodBeat.o(92357);
        // Always returns false, so the caller's own touch handling still runs.
        return false;
    }

    private void postLongPress(Runnable r, int delayMillis) {
        MethodBeat.i(92358);
        if (view != null)
            view.postDelayed(r, delayMillis);
        MethodBeat.o(92358);
    }

    private void performLongClick() {
        MethodBeat.i(92359);
        if (longClickListener == null) {
            MethodBeat.o(92359);
            return;
        }

        // Vibration and the view callback happen only when the listener returns true.
        if (longClickListener.onLongClick(view)) {
            long[] pattern = {0, 1, 20, 21};
            vibrator.vibrate(pattern, -1);
            if (view instanceof LongPressCallback)
                ((LongPressCallback) view).onLongPress(view);
        }
        MethodBeat.o(92359);
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        this.longClickListener = listener;
    }

    public void setLongPressTimeout(int timeout) {
        this.longPressTimeout = timeout;
    }

    public interface OnLongClickListener {
        boolean onLongClick(View v);
    }
}
