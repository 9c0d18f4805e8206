package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.view.OnTouchCallback;

/**
 * Same long-press handling as InterceptLongClickLinearLayout, plus a listener that sees every
 * event first and a configurable press time.
 */
public class InterceptLongClickRelativeLayout extends RelativeLayout implements LongPressCallback {
    private String tag = "InterceptLongClick";
    private int touchState;
    private LongPressDetector longClickDetector;
    private OnTouchCallback deliverTouchListener;
    private boolean releaseUpEvent;
    private ChildDispatchListener childDispatchListener;

    public InterceptLongClickRelativeLayout(Context context) {
        super(context);
        MethodBeat.i(94297);
        initDetector();
        MethodBeat.o(94297);
    }

    public InterceptLongClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        MethodBeat.i(94298);
        initDetector();
        MethodBeat.o(94298);
    }

    private void initDetector() {
        MethodBeat.i(94299);
        if (isInEditMode()) {
            MethodBeat.o(94299);
            return;
        }
        longClickDetector = new LongPressDetector(this, 3000);
        MethodBeat.o(94299);
    }

    public void setReleaseUpEvent(boolean releaseUpEvent) {
        this.releaseUpEvent = releaseUpEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(94300);
        Log.d(tag, "1 dispatchTouchEvent--> action=" + ev.getAction() + ",mTouchState=" + touchState);
        // Called on every event before any state handling; its return value is ignored.
        if (childDispatchListener != null) childDispatchListener.onDispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d(tag + "down", "2 dispatchTouchEvent--> action=ACTION_DOWN,mTouchState=" + touchState + ",x=" + ev.getRawX() + ",y=" + ev.getRawY());
            if (deliverTouchListener != null) {
                Log.d(tag, "3 dispatchTouchEvent--> action=" + ev.getAction() + " ,deliverTouchListener=" + deliverTouchListener.getClass().getSimpleName());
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
        // State 100 with a listener consumes the event and never reaches the children or the
        // detector.
        if (touchState == 100 && deliverTouchListener != null) {
            Log.d(tag, "4 dispatchTouchEvent--> action=" + ev.getAction() + " ,deliverTouchListener=" + deliverTouchListener.getClass().getSimpleName());
            deliverTouchListener.onTouch(ev, this, true);
            MethodBeat.o(94300);
            return true;
        } else if (touchState == 100 && deliverTouchListener == null) {
            touchState = 0;
            boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
            MethodBeat.o(94300);
            return dispatchTouchEvent;
        } else if (touchState == 0) {
            longClickDetector.onTouchEvent(ev);
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        MethodBeat.o(94300);
        return dispatchTouchEvent;
    }

    /**
     * 返回true 拦截消息，不传递给子VIEW
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(94301);
        Log.d(tag, "5 onInterceptTouchEvent--> action=" + ev.getAction() + ",mTouchState=" + touchState);
        boolean intercept = touchState == 100;
        MethodBeat.o(94301);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MethodBeat.i(94302);
        Log.d(tag, "6 onTouchEvent--> action=" + event.getAction() + ",mTouchState=" + touchState);
        MethodBeat.o(94302);
        return true;
    }

    public void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    public void setCustomerLongClickListener(LongPressDetector.OnLongClickListener clickListener) {
        MethodBeat.i(94303);
        longClickDetector.setOnLongClickListener(clickListener);
        MethodBeat.o(94303);
    }

    public void setDeliverTouchListener(OnTouchCallback deliverTouchListener) {
        this.deliverTouchListener = deliverTouchListener;
    }

    @Override
    public void onLongPress(View view) {
        MethodBeat.i(94304);
        setTouchState(100);
        MethodBeat.o(94304);
    }

    public void setChildDispatchListener(ChildDispatchListener childDispatchListener) {
        this.childDispatchListener = childDispatchListener;
    }

    /**
     * Does nothing in the layout editor, where the detector is never created.
     */
    public void setLongPressTime(int longPressTime){
        MethodBeat.i(94305);
        if ( longClickDetector != null ) longClickDetector.setLongPressTimeout(longPressTime);
        MethodBeat.o(94305);
    }

    public interface ChildDispatchListener {
        boolean onDispatchTouchEvent(MotionEvent ev);
    }
}
