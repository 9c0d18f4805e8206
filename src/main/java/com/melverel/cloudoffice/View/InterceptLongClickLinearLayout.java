package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.view.OnTouchCallback;

/**
 * Layout that, after a 3000 ms long press, sends every later touch to deliverTouchListener instead
 * of its children. touchState 100 means a long press has been seen; 0 means normal.
 */
public class InterceptLongClickLinearLayout extends LinearLayout implements LongPressCallback {
    private String tag = "InterceptLongClick";
    private int touchState;
    private LongPressDetector longClickDetector;
    private OnTouchCallback deliverTouchListener;
    private boolean releaseUpEvent;

    public InterceptLongClickLinearLayout(Context context) {
        super(context);
        MethodBeat.i(95028);
        initDetector();
        MethodBeat.o(95028);
    }

    public InterceptLongClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(95029);
        initDetector();
        MethodBeat.o(95029);
    }

    private void initDetector() {
        MethodBeat.i(95030);
        // In the layout editor the detector stays null, so setCustomerLongClickListener and touch
        // handling with state 0 would throw there.
        if (isInEditMode()) {
            MethodBeat.o(95030);
            return;
        }
        longClickDetector = new LongPressDetector(this, 3000);
        MethodBeat.o(95030);
    }

    public void setReleaseUpEvent(boolean releaseUpEvent) {
        this.releaseUpEvent = releaseUpEvent;
    }

    /**
     * DOWN is always passed to the deliver listener with false first; UP is passed too when
     * releaseUpEvent is set. Then state 100 sends the event to the listener with true and consumes
     * it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(95031);
        Log.d(tag, "dispatchTouchEvent--> action=" + ev.getAction() + ",mTouchState=" + touchState);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(tag + "down", "dispatchTouchEvent--> action=ACTION_DOWN,mTouchState=" + touchState + ",x=" + ev.getRawX() + ",y=" + ev.getRawY());
            if (deliverTouchListener != null) {
                Log.d(tag, "dispatchTouchEvent--> action=" + ev.getAction() + " ,deliverTouchListener=" + deliverTouchListener.getClass().getSimpleName());
                deliverTouchListener.onTouch(ev, this, false);
            }
        }
        if (releaseUpEvent) {
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                Log.d(tag + "up", "7 dispatchTouchEvent--> action=ACTION_UP,mTouchState=" + touchState + ",x=" + ev.getRawX() + ",y=" + ev.getRawY());
                if (deliverTouchListener != null) {
                    Log.d(tag, "8 dispatchTouchEvent--> action=" + ev.getAction() + " ,deliverTouchListener=" + deliverTouchListener.getClass().getSimpleName());
                    deliverTouchListener.onTouch(ev, this, false);
                }
            }
        }
        if (touchState == 100 && deliverTouchListener != null) {
            Log.d(tag, "dispatchTouchEvent--> action=" + ev.getAction() + " ,deliverTouchListener=" + deliverTouchListener.getClass().getSimpleName());
            deliverTouchListener.onTouch(ev, this, true);
            MethodBeat.o(95031);
            return true;
        } else if (touchState == 100 && deliverTouchListener == null) {
            touchState = 0;
            boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
            MethodBeat.o(95031);
            return dispatchTouchEvent;
        } else if (touchState == 0) {
            longClickDetector.onTouchEvent(ev);
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        MethodBeat.o(95031);
        return dispatchTouchEvent;
    }

    /**
     * 返回true 拦截消息，不传递给子VIEW
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(95032);
        Log.d(tag, "onInterceptTouchEvent--> action=" + ev.getAction() + ",mTouchState=" + touchState);
        boolean intercept = touchState == 100;
        MethodBeat.o(95032);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(95033);
        Log.d(tag, "onTouchEvent--> action=" + event.getAction() + ",mTouchState=" + touchState);
        MethodBeat.o(95033);
        return true;
    }

    /**
     * Callers must reset the state to 0 themselves when the gesture ends; nothing here clears it
     * while a listener is set.
     */
    public void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    public void setCustomerLongClickListener(LongPressDetector.OnLongClickListener clickListener) {
        MethodBeat.i(95034);
        longClickDetector.setOnLongClickListener(clickListener);
        MethodBeat.o(95034);
    }

    public void setDeliverTouchListener(OnTouchCallback deliverTouchListener) {
        this.deliverTouchListener = deliverTouchListener;
    }

    /**
     * Called by the detector once the press lasts long enough; from then on this layout
     * intercepts.
     */
    @Override
    public void onLongPress(View view) {
        MethodBeat.i(95035);
        setTouchState(100);
        MethodBeat.o(95035);
    }
}
