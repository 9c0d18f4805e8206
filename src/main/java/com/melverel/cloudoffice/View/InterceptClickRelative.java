package com.melverel.cloudoffice.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootRelativeLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.log.Logger;

/**
 * Root layout that takes all touches away from its children while touchState is 100; any other
 * value lets touches pass through.
 */
public class InterceptClickRelative extends KPSwitchRootRelativeLayout {
    private String tag = "InterceptClickRelative";
    private int touchState;

    public InterceptClickRelative(Context context) {
        super(context);
    }

    public InterceptClickRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MethodBeat.i(93964);
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        MethodBeat.o(93964);
        return dispatchTouchEvent;
    }

    /**
     * Only the value 100 intercepts; the log runs on every call, including MOVE events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MethodBeat.i(93965);
        Logger.log(tag, "onSensorChanged, onInterceptTouchEvent--> action=" + ev.getAction() + ",Intercept=" + (touchState == 100));
        boolean intercept = touchState == 100;
        MethodBeat.o(93965);
        return intercept;
    }


    public int getTouchState() {
        return touchState;
    }

    public void setTouchState(int touchState) {
        this.touchState = touchState;
    }

    /**
     * Maps true to 100 and false to 0, the only two values the intercept check tells apart.
     */
    public void setIntercepting(boolean intercept) {
        if (intercept) {
            touchState = 100;
        } else {
            touchState = 0;
        }
    }

    /**
     * Always consumes the event, so touches that reach this layout never go on to its parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
